package app.listeners;

import b.k.c.o.DataSnapshot;
import b.k.c.o.DatabaseError;
import b.k.c.o.ValueEventListener;

import com.valnozo.totality.PAPActivity;
import com.valnozo.totality.modal.Dir;
import com.google.android.material.tabs.TabLayout;

public class PapTabsLoader implements ValueEventListener {
    public final PAPActivity activity;

    public PapTabsLoader(PAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        for (DataSnapshot ds : snapshot.child("list").getChildren()) {
            String name = "";
            boolean isInput = false;
            boolean isSelect = false;
            if (ds.child("name").b()) {
                name = (String) ds.child("name").f();
            }
            if (ds.child("input").b()) {
                isInput = (boolean) ds.child("input").f();
            }
            if (ds.child("select").b()) {
                isSelect = (boolean) ds.child("select").f();
            }
            String dirKey = ds.b_5.toString();
            activity.dirs.add(new Dir(dirKey, name, isSelect, false, isInput, 0));

        }

        for (int i = 0; i < activity.dirs.size(); i++) {
            TabLayout tabLayout = activity.tab;
            TabLayout.Tab newTab = tabLayout.h();
            newTab.a(activity.dirs.get(i).name);
            tabLayout.a(newTab, tabLayout.c.isEmpty());
        }
        PAPActivity.DirPagerAdapter dirPagerAdapter = activity.new DirPagerAdapter(activity.E(), activity.tab
                .getTabCount());
        activity.viewPager.setAdapter(dirPagerAdapter);
        activity.viewPager.setOffscreenPageLimit(1);
        activity.viewPager.b(
                new TabLayout.TabLayoutOnPageChangeListener(
                        activity.tab
                )
        );
        if (activity.tab.getTabCount() == 2) {
            activity.tab.setTabMode(TabLayout.MODE_FIXED);
        } else {
            activity.tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        TabLayout tabLayout = activity.tab;
        PapTabSelectionListener selectionListener = new PapTabSelectionListener(activity);
        if (!tabLayout.G.contains(selectionListener)) {
            tabLayout.G.add(selectionListener);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
