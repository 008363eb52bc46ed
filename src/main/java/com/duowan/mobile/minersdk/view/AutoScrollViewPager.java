/*
 * Shows a banner built from image URLs: a ViewPager fills the frame, and a row of dot ImageViews
 * sits over its bottom centre. Callers set the URLs, dot drawables, density and an optional limit.
 * They then call updateViews to rebuild the adapter and dots, and startAutoScroll to post
 * autoScrollTask on the shared handler. The page-change listener keeps currentPosition in step
 * with the pager, and updateViews resets it. dispatchTouchEvent raises and lowers touching.
 * Detaching from the window removes any pending post of the task.
 */
package com.duowan.mobile.minersdk.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.mobile.minersdk.util.SdkImageLoader;

import unnamed.AutoScrollTask;

/**
 * 自动轮播的广告图：ViewPager 显示图片（SdkImageLoader 加载），底部圆点指示当前页；
 * 按间隔自动翻页，手指按住时暂停，点击图片回调所在位置。
 */
public class AutoScrollViewPager extends FrameLayout {

    public interface OnViewPagerItemClickListener {
        void onViewPagerItemClick(int position);
    }

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    /**
     * Bound to the looper of the thread that constructs the view, so posted tasks run on that
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Created during field initialisation, before init has built the pager. The same instance is
     * reused for every post, so removeCallbacks can cancel it.
     */
    private Runnable autoScrollTask = new AutoScrollTask(this);
    /**
     * Milliseconds, because postDelayed takes its delay in milliseconds.
     */
    private long autoScrollInterval = 3000;
    private boolean touching;
    /**
     * Kept within 0 to pageCount-1 by the modulo in postIncrementPosition and by the page-change
     * listener.
     */
    private int currentPosition;
    /**
     * Zero until updateViews sets it to min(imageUrls.length, maxImages).
     */
    private int pageCount;
    /**
     * With this default, the page count is just the number of URLs.
     */
    private int maxImages = Integer.MAX_VALUE;
    private String[] imageUrls = new String[0];
    private int dotRes;
    private int dotSelectedRes;
    private float density = 1.0f;
    private OnViewPagerItemClickListener itemClickListener;

    // 供 AutoScrollTask 访问的方法
    public static int getPageCount(AutoScrollViewPager pager) {
        return pager.pageCount;
    }

    public static boolean isTouching(AutoScrollViewPager pager) {
        return pager.touching;
    }

    public static void postIncrementPosition(AutoScrollViewPager pager) {
        // Wraps to 0 after the last page: with 3 pages, 2 becomes 0. With pageCount 0 the modulo
        // throws ArithmeticException, so this relies on updateViews having built at least one
        // page.
        pager.currentPosition = (pager.currentPosition + 1) % pager.pageCount;
    }

    public static ViewPager getViewPager(AutoScrollViewPager pager) {
        return pager.viewPager;
    }

    public static int getCurrentPosition(AutoScrollViewPager pager) {
        return pager.currentPosition;
    }

    public static Handler getHandler(AutoScrollViewPager pager) {
        return pager.handler;
    }

    public static Runnable getAutoScrollTask(AutoScrollViewPager pager) {
        return pager.autoScrollTask;
    }

    public static long getAutoScrollInterval(AutoScrollViewPager pager) {
        return pager.autoScrollInterval;
    }

    public AutoScrollViewPager(Context context) {
        super(context);
        init(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        viewPager = new ViewPager(context);
        // The pager is added before the dot row, so the dots are drawn over the images.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for setCurrentItem alike, keeping currentPosition and the
                // highlighted dot together.
                currentPosition = position;
                updateIndicator();
            }
        });
    }

    /** 设置轮播区高度（像素）；density 用于圆点尺寸。 */
    public void setViewSize(float density, int height) {
        this.density = density;
        // This is null before the view has layout params. In that case the height is skipped, but
        // density is still stored.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    public void setImageInfo(String[] urls, int dotRes, int dotSelectedRes) {
        // A null array becomes empty, which gives zero pages.
        this.imageUrls = urls == null ? new String[0] : urls;
        this.dotRes = dotRes;
        this.dotSelectedRes = dotSelectedRes;
    }

    public void setAutoScrollInterval(int interval) {
        this.autoScrollInterval = interval;
    }

    public void setOnViewPagerItemClickListener(OnViewPagerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void startAutoScroll() {
        // Removing the task first means repeated calls leave one pending post rather than stacking
        // several.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, autoScrollInterval);
    }

    /** 按当前图片信息重建页面与圆点。 */
    public void updateViews() {
        // For example, 5 URLs with maxImages 3 give 3 pages and 3 dots, and the last two URLs are
        // never shown.
        pageCount = Math.min(imageUrls.length, maxImages);
        currentPosition = 0;
        // A new adapter makes the pager discard its old pages.
        viewPager.setAdapter(new ImagePagerAdapter());
        indicatorLayout.removeAllViews();
        // 8 dp converted with the density from setViewSize: at 1.5 the dots are 12 px with 6 px
        // margins, and at the default 1.0 they are 8 px.
        int dotSize = (int) (8 * density);
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp.setMargins(dotSize / 2, dotSize / 2, dotSize / 2, dotSize / 2);
            indicatorLayout.addView(dot, lp);
        }
        // Highlights dot 0, since currentPosition was just reset.
        updateIndicator();
    }

    private void updateIndicator() {
        // The dot at currentPosition gets dotSelectedRes and every other dot gets dotRes. With no
        // dots, the loop does nothing.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == currentPosition ? dotSelectedRes : dotRes);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Records the press before any child sees the event. Other actions leave touching
        // unchanged.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        // The event is still passed on, so the pager can be swiped while touching is set.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending post, so the task no longer runs once the view has left its window.
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its ImageView, which is exactly what instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // One ImageView is created per page on demand, and destroyItem removes it from the
            // container.
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Reports the position the page was built for, captured as a final
                        // parameter.
                        itemClickListener.onViewPagerItemClick(position);
                    }
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The index stays below imageUrls.length as long as updateViews ran after the latest
            // setImageInfo, because pageCount is capped by that length.
            SdkImageLoader.getInstance(getContext()).DisplayImage(imageUrls[position], image, -1, 0);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
