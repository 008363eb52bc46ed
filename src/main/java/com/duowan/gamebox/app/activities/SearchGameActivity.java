/*
 * Hosts a search screen: a recommendations fragment fills the content area and a search view,
 * expanded in the action bar, takes the query. Submitting builds a GameListActivity intent with
 * the query as title and key and type "search"; when launched with the GameList extra set, that
 * intent is returned as the result instead of being started. Either way the search is reported as
 * an event and the activity finishes. Back and the home button hide the soft keyboard before
 * finishing, and page analytics start in onResume and end in onPause with any exception swallowed.
 */
package com.duowan.gamebox.app.activities;

import com.duowan.gamebox.app.R;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SearchView.OnQueryTextListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.fragments.SearchRecommendsFragment;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.SearchKeywordRunnable;
import unnamed.SearchResultHandler;

public class SearchGameActivity extends BaseActivity implements
		OnQueryTextListener {
	MenuItem searchMenuItem = null;
	private SearchView searchView;
	private SearchResultHandler searchHelper;
	private Activity activity;
	private String query;
	/**
	 * Read from the launching intent's GameList extra in onCreate; true means the caller expects a
	 * result rather than a new screen.
	 */
	public boolean GameList = false;
	/**
	 * Pool behind schedule, so delayed tasks run off the main thread.
	 */
	private ScheduledExecutorService executor = Executors.newScheduledThreadPool(10);
	private final String pageName = "搜索Activity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity_layout);
		GameList = getIntent().getBooleanExtra("GameList", false);
		// Only on a fresh start: after re-creation the fragment manager restores the existing
		// fragment, and adding again would stack a second copy.
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction()
					.add(R.id.contentLayout, new SearchRecommendsFragment())
					.commit();
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getResources().getString(R.string.fragment_name_search));
		// Kept so the analytics calls and the static getActivity accessor can reach this instance.
		activity = this;
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Analytics errors are caught and ignored so they cannot interrupt resuming the screen.
		try{
			MobclickAgent.onPageStart(pageName);
			MobclickAgent.onResume(activity);
			StatService.onPageStart(this, pageName);
			StatService.onResume(this);
		}catch (Exception e){
			
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try{
			MobclickAgent.onPageEnd(pageName);
			MobclickAgent.onPause(activity);
			StatService.onPageEnd(this, pageName);
			StatService.onPause(this);
		}catch (Exception e){
			
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search, menu);

		searchMenuItem = menu.findItem(R.id.action_search);

		searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

		searchView.setOnQueryTextListener(this);

		SearchManager searchManager = (SearchManager) this
				.getSystemService(Context.SEARCH_SERVICE);
		searchView.setSearchableInfo(searchManager
				.getSearchableInfo(getComponentName()));
		// The hint shows a game name read from stored preferences.
		searchView.setQueryHint(PrefUtils.getRecommedGame(activity));
		// Expand the search view
		searchView.setIconifiedByDefault(false);
		// Expanding the item right away puts the cursor in the search field without the user
		// tapping the search icon.
		MenuItemCompat.expandActionView(searchMenuItem);

		return true;
	}

	/**
	 * Returning true without starting the system search dialog keeps searching inside the action
	 * bar view.
	 */
	@Override
	public boolean onSearchRequested() {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			hideKeyboard();
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so the keyboard is hidden before the activity finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideKeyboard();
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		Intent intent = new Intent(activity, GameListActivity.class);
		intent.putExtra("title", query);
		intent.putExtra("key", query);
		intent.putExtra("type", "search");
		// With GameList true the intent goes back to the caller through setResult; otherwise a new
		// list screen is opened.
		if (GameList) {
			setResult(RESULT_OK, intent);
		} else {
			startActivity(intent);
		}
		// The event id is the query appended to "search_game/", so searching "chess" reports
		// "search_game/chess".
		ReportDataUtil.onEvent(activity, "search_game/" + query, "搜索游戏");
		finish();
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Returning false leaves text changes to the search view's default handling; no tip lookup
		// is started from here.
		return false;
	}

	public void showSearchTip(String newText) {
		// Runs the keyword task 500 ms later on the executor, not on the main thread.
		schedule(new SearchKeywordRunnable(this, newText), 500);
	}

	public static String getQuery(SearchGameActivity activity) {
		return activity.query;
	}

	public static SearchResultHandler getSearchHelper(SearchGameActivity activity) {
		return activity.searchHelper;
	}

	public static Activity getActivity(SearchGameActivity activity) {
		return activity.activity;
	}

	/**
	 * The delay is in milliseconds; the returned future can cancel a task that has not run yet.
	 */
	public ScheduledFuture<?> schedule(Runnable command, long delay) {
		return executor.schedule(command, delay, TimeUnit.MILLISECONDS);
	}

	private void hideKeyboard() {
		InputMethodManager inputMgr = (InputMethodManager) SearchGameActivity.this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Only hides, so a keyboard that is already hidden stays hidden.
		inputMgr.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}
}
