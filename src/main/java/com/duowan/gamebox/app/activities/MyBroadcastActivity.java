/*
 * Shows the user's broadcasts screen by placing a MyBroadcasetFrament as the whole content view,
 * under an action bar titled 我的广播 with an up arrow that just finishes the activity.
 */
package com.duowan.gamebox.app.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.duowan.gamebox.app.fragments.MyBroadcasetFrament;

/**
 * "My broadcasts": the replies others wrote to the user's broadcasts, in MyBroadcasetFrament.
 */
public class MyBroadcastActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("我的广播");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The fragment is added only on a fresh start, because after recreation the fragment
		// manager restores the old one and adding again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyBroadcasetFrament()).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
