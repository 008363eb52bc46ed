/*
 * Moves an auto-scrolling pager forward one page and posts itself again after the pager's
 * interval, forming a loop that keeps going while there are at least two pages.
 */
package unnamed;

import com.duowan.mobile.minersdk.view.AutoScrollViewPager;

public class AutoScrollTask implements Runnable
{
	final AutoScrollViewPager pager;
  public AutoScrollTask(AutoScrollViewPager autoScrollViewPager)
  {
    pager = autoScrollViewPager;
  }
	
  public void run()
  {
    int pageCount = AutoScrollViewPager.getPageCount(pager);
    // With zero or one page nothing is reposted, and the loop ends.
    if (pageCount > 1)
    {
      // While touched, the page stays put, but the task still reposts.
      if (!AutoScrollViewPager.isTouching(pager))
      {
        AutoScrollViewPager.postIncrementPosition(pager);
        AutoScrollViewPager.getViewPager(pager).setCurrentItem(AutoScrollViewPager.getCurrentPosition(pager), true);
      }
      AutoScrollViewPager.getHandler(pager).postDelayed(AutoScrollViewPager.getAutoScrollTask(pager), AutoScrollViewPager.getAutoScrollInterval(pager));
    }
  }
}
