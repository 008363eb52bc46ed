/*
 * Tapping a full-screen image asks the adapter's activity, fetched through
 * ImageFullScreenPagerAdapter.getActivity, to show its action bar.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.adapter.ImageFullScreenPagerAdapter;

public class FullScreenClickListener implements  View.OnClickListener{
    final ImageFullScreenPagerAdapter adapter;
    public FullScreenClickListener(ImageFullScreenPagerAdapter adapter) {
        this.adapter=adapter;
    }
    @Override
    public void onClick(View view) {
        ImageFullScreenPagerAdapter.getActivity(adapter).showActionBar();
    }
}
