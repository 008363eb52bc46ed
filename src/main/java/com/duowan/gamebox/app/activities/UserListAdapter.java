/*
 * Adapts a list of AccountData to rows showing each account's name and a delete icon. getView
 * reuses rows through a UserListViewHolder stored in the row's tag, and binds fresh click
 * listeners on every call. A tap on the name goes to UserListItemClickListener with that account,
 * and a tap on the delete icon goes to UserListRemoveClickListener with the row position. The
 * static getters let those listener classes reach the activity and the backing list.
 */
package com.duowan.gamebox.app.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.yy.android.udbopensdk.entity.AccountData;

import java.util.List;

import unnamed.UserListItemClickListener;
import unnamed.UserListRemoveClickListener;
import unnamed.UserListViewHolder;

public class UserListAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied, so the count and rows follow whatever the caller's list holds
	 * when asked.
	 */
	private List<AccountData> accounts;
	// 列表项布局
	private int layoutResId;
	// 父activity
	private Activity activity;
	private LayoutInflater inflater;

	public static Activity getActivity(UserListAdapter adapter) {
		return adapter.activity;
	}

	public static List getAccounts(UserListAdapter adapter) {
		return adapter.accounts;
	}

	public UserListAdapter(Activity activity, List<AccountData> accounts,
			int layoutResId) {
		super();
		this.accounts = accounts;
		this.layoutResId = layoutResId;
		this.activity = activity;
		// The inflater comes from the application context, not the activity itself.
		this.inflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift when items are removed.
		return position;
	}

	@SuppressLint("ViewHolder") @Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView iconImageView;
		TextView optionTextView;
		ImageView optionDeleteView;

		// Only a new row is inflated and searched with findViewById; a reused row gets its views
		// back from the holder in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);

			iconImageView = (ImageView) convertView.findViewById(R.id.drop_down_icon);
			optionTextView = (TextView) convertView.findViewById(R.id.item_text);
			optionDeleteView = (ImageView) convertView.findViewById(R.id.delete_icon);

			UserListViewHolder holder = new UserListViewHolder(this, null);
			holder.icon = iconImageView;
			holder.label = optionTextView;
			holder.deleteIcon = optionDeleteView;
			convertView.setTag(holder);
		} else {
			UserListViewHolder holder = (UserListViewHolder) convertView.getTag();
			iconImageView = holder.icon;
			optionTextView = holder.label;
			optionDeleteView = holder.deleteIcon;
		}

		// 获取对应位置的对象
		AccountData dataAtPos = accounts.get(position);

		// 给视图设置对象属性
		optionTextView.setText(dataAtPos.getAccount());
		// Listeners are rebuilt on each bind, so a recycled row acts on its current account and
		// position, not on the ones it showed before.
		optionTextView
				.setOnClickListener(new UserListItemClickListener(this, dataAtPos));

		// The listener receives the index rather than the account, which is valid only while the
		// list keeps its order.
		optionDeleteView.setOnClickListener(new UserListRemoveClickListener(
				this, position));

		return convertView;
	}

}
