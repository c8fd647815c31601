package app.listeners;

import com.valnozo.totality.LSTMentalStateActivity;
import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.d_2 {
    public final LSTMentalStateActivity activity;

    public TabSelectedListener(LSTMentalStateActivity activity) {
        this.activity = activity;
    }

    @Override public void b(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.d);
    }

    @Override public void a(TabLayout.Tab tab) {}

    @Override public void c(TabLayout.Tab tab) {}
}
