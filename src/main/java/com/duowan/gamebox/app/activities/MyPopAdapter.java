/*
 * Adapts a list of AccountData into list rows, one per account, inflating item_pop_account and
 * caching its icon, label and delete views in an AccountViewHolder stored as the row's tag. Each
 * bound row gets a click listener on the name that carries that account and one on the delete icon
 * that carries the row position, both built with this adapter. The edit text, popup window and
 * account list are exposed through static getters that take an adapter instance.
 */
package com.duowan.gamebox.app.activities;

import com.duowan.gamebox.app.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yy.android.udbopensdk.entity.AccountData;

import java.util.List;

import unnamed.AccountRemoveListener;
import unnamed.AccountSelectListener;
import unnamed.AccountViewHolder;

public class MyPopAdapter extends BaseAdapter {
	private Activity activity;
    /**
     * The list is held by reference, so getCount and getView read whatever it holds at the time
     * they run.
     */
    private List<AccountData> accounts;
    private LayoutInflater inflater;
    
    private EditText editText;
    private PopupWindow popupWindow;
    
    public static EditText getEditText(MyPopAdapter adapter) {
        return adapter.editText;
    }

    public static PopupWindow getPopupWindow(MyPopAdapter adapter) {
        return adapter.popupWindow;
    }
    
    public static List getAccounts(MyPopAdapter adapter) {
        return adapter.accounts;
    }
    
    public MyPopAdapter(Activity activity, List<AccountData> accounts, LayoutInflater inflater, EditText editText, PopupWindow popupWindow){
    	super();
    	this.activity = activity;
    	this.accounts = accounts;
    	this.inflater = inflater;
    	this.editText = editText;
    	this.popupWindow = popupWindow;
    }
    
	@Override
	public int getCount() {
		return this.accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return this.accounts.get(position);
	}

	@Override
	public long getItemId(int id) {
		// The position itself serves as the id, so ids shift when rows are removed: after removing
		// row 1 of three, the account that was at 2 reports id 1.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iconView = null;
		TextView labelView = null;
		ImageView cancelView = null;
	       
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // views are cached in the tag; otherwise the cached views are reused and findViewById is
        // skipped.
        if (convertView == null) {
        	// Inflated without a parent, so layout_ attributes on the row's root element are not
        	// applied.
        	convertView = inflater.inflate(R.layout.item_pop_account, null);
            iconView = (ImageView)convertView.findViewById(R.id.icon_view);
            labelView = (TextView)convertView.findViewById(R.id.label_view);
            cancelView = (ImageView)convertView.findViewById(R.id.cancel_view);
            
            AccountViewHolder holder = new AccountViewHolder(this, null);
            holder.avatarView = iconView;
            holder.nameView = labelView;
            holder.deleteView = cancelView;
            convertView.setTag(holder);
        } else {
        	AccountViewHolder holder = (AccountViewHolder) convertView.getTag();
        	iconView = holder.avatarView;
            labelView = holder.nameView;
            cancelView = holder.deleteView;
        }
        
        // Bind data is fetched for every call, recycled or new, because a reused row may have
        // shown another account before.
        final AccountData model = accounts.get(position);
		labelView.setText(model.getAccount());
		// The listener is replaced on each bind so that a recycled row acts on the account now at
		// this position.
		labelView.setOnClickListener(new AccountSelectListener(this, model));
		
        // The delete listener keeps the position captured at bind time, which matches the account
        // only until the list changes and rows are bound again.
        cancelView.setOnClickListener(new AccountRemoveListener(this, position));
		return convertView;
	}

}
