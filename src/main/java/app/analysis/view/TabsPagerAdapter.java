/*
 * Supplies pager pages from fragments registered in order through addFragment, so page i is the
 * i-th fragment added and the page count grows with each call. Titles and tab positions are stored
 * in parallel lists at the same index.
 */
package app.analysis.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public final List<Integer> tabPositions = new ArrayList<>();
    public Context context;

    @Override
    public int getCount() {
        return fragments.size();
    }

    public TabsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null, so no page supplies a title through this method.
        return null;
    }

    public void addFragment(Fragment fragment, String title, int position) {
        fragments.add(fragment);
        titles.add(title);
        tabPositions.add(position);
    }
}
