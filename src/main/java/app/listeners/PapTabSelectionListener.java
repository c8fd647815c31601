/*
 * Keeps PAPActivity's ViewPager in step with its TabLayout: selecting a tab moves the pager to the
 * page at the same index, while reselecting or unselecting a tab does nothing.
 */
package app.listeners;

import com.valnozo.totality.PAPActivity;
import com.google.android.material.tabs.TabLayout;

public class PapTabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final PAPActivity activity;

    public PapTabSelectionListener(PAPActivity activity) {

        this.activity = activity;
    }

    // moves the pager to the chosen tab
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
