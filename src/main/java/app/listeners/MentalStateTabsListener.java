package app.listeners;

import b.k.c.o.b_2;

import com.valnozo.totality.LSTMentalStateActivity;
import com.valnozo.totality.modal.Dir;
import com.google.android.material.tabs.TabLayout;

public class MentalStateTabsListener implements b.k.c.o.s {

    public final LSTMentalStateActivity activity;
    public final int index;
    public final int count;

    public MentalStateTabsListener(LSTMentalStateActivity activity, int index, int count) {
        this.activity = activity;
        this.index = index;
        this.count = count;
    }

    @Override
    public void n(b.k.c.o.c databaseError) {

    }

    @Override
    public void p(b_2 dataSnapshot) {
        String name = dataSnapshot.a("name").b()?
                (String) dataSnapshot.a("name").f():"";
        boolean input = dataSnapshot.a("input").b() &&
                (boolean) dataSnapshot.a("input").f();
        boolean multi_input =
                dataSnapshot.a("select").b() && (boolean) dataSnapshot.a("select").f();
        String key = dataSnapshot.b_5.toString();
        activity.dirs.add(new Dir(key, name, multi_input, false, input, 0));
        if (index == count - 1) {
            for (int i = 0; i < activity.dirs.size(); i++) {
                TabLayout tab = activity.tab;
                TabLayout.Tab newTab = tab.h();
                newTab.a(activity.dirs.get(i).name);
                tab.a(newTab, tab.c.isEmpty());
            }

            activity.viewPager.setAdapter(
                    activity.new DirPagerAdapter(activity.fragmentManager(), activity.tab.getTabCount()));
            activity.viewPager.setOffscreenPageLimit(1);
            activity.viewPager.b(
                    new TabLayout.h_2(activity.tab));
            if (activity.tab.getTabCount() == 2) {
                activity.tab.setTabMode(TabLayout.MODE_FIXED);
            } else {
                activity.tab.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            TabLayout tab = activity.tab;
            TabSelectedListener listener = new TabSelectedListener(activity);
            if (!tab.G.contains(listener)) {
                tab.G.add(listener);
            }
        }
    }
}
