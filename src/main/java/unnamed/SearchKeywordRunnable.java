/*
 * Sends its keyword to the search activity's helper handler only while it still equals the
 * activity's current query, so a run for an outdated keyword does nothing.
 */
package unnamed;

import com.duowan.gamebox.app.activities.SearchGameActivity;

/**
 * 根据关键词进行搜索
 *
 */
public class SearchKeywordRunnable implements Runnable {
    /**
     * 要搜索的关键词
     */
    String                  keyword;
    final SearchGameActivity searchGameActivity;

    public SearchKeywordRunnable(final SearchGameActivity searchGameActivity, final String keyword) {
        this.searchGameActivity = searchGameActivity;
        this.keyword = keyword;
    }

    public void run() {
        if (keyword != null && keyword.equals(SearchGameActivity.getQuery(searchGameActivity))) {
        	// obtainMessage(1, keyword) sets what to 1 and obj to the keyword, the form
        	// SearchResultHandler reads.
        	SearchGameActivity.getSearchHelper(searchGameActivity).sendMessage(SearchGameActivity.getSearchHelper(searchGameActivity).obtainMessage(1, keyword));
        }
    }
}
