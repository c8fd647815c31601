package app.listeners;

import com.valnozo.totality.PAPActivity;
import com.google.android.material.tabs.TabLayout;

public class PapTabSelectionListener implements TabLayout.d_2 {
    public final PAPActivity activity;

    public PapTabSelectionListener(PAPActivity activity) {

        this.activity = activity;
    }

    // moves the pager to the chosen tab
    @Override
    public void b(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.Tab tab) {

    }

    @Override
    public void c(TabLayout.Tab tab) {

    }
}
