/*
 * Pager adapter over a fixed list of fragments and titles. The page count is the fragment list
 * size, each position returns its fragment, and a title is given only where the titles list
 * reaches that position.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.duowan.gamebox.app.activities.ViewPagerActivity;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter{
    private List<Fragment> fragments;
    private List<String> titles;

    final ViewPagerActivity activity;

    public ViewPagerAdapter(ViewPagerActivity a_activity,FragmentManager fm, List<Fragment> fragments, List<String> a_titles){
        super(fm);
        activity=a_activity;
        this.fragments = fragments;
        titles=a_titles;
    }


    @Override
    public Fragment getItem(int arg0) {
        if(fragments==null || fragments.size()==0){
            // A null or empty list gives no fragment; getCount is then 0.
            return null;
        }
        return fragments.get(arg0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles become empty strings; for example, three fragments with two titles leave
        // the third page untitled.
        return titles.size()>position ? titles.get(position) : "";
    }

    @Override
    public int getCount() {
        return (this.fragments == null) ? 0 : this.fragments.size();
    }
}
