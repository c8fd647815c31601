/*
 * Moves the mental-state pager to the page of a tapped tab, keeping pager and tab strip in step;
 * reselecting or leaving a tab does nothing.
 */
package app.listeners;

import com.valnozo.totality.LSTMentalStateActivity;
import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final LSTMentalStateActivity activity;

    public TabSelectedListener(LSTMentalStateActivity activity) {
        this.activity = activity;
    }

    @Override public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {}

    @Override public void onTabUnselected(TabLayout.Tab tab) {}
}
