/*
 * Builds PAPActivity's tabs and pager from a database snapshot. Each child of the list node
 * becomes a Dir holding its full reference URL, its name and its input and select flags; a missing
 * field leaves the name empty or the flag false. One tab is added per Dir, and then a pager
 * adapter sized to the tab count is attached. The pager and tabs are wired both ways, so swiping a
 * page moves the tab indicator and tapping a tab moves the pager.
 */
package app.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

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
            if (ds.child("name").exists()) {
                name = (String) ds.child("name").getValue();
            }
            if (ds.child("input").exists()) {
                // The stored input and select values must be booleans for these casts to succeed.
                isInput = (boolean) ds.child("input").getValue();
            }
            if (ds.child("select").exists()) {
                isSelect = (boolean) ds.child("select").getValue();
            }
            String dirKey = ds.getRef().toString();
            activity.dirs.add(new Dir(dirKey, name, isSelect, false, isInput, 0));

        }

        for (int i = 0; i < activity.dirs.size(); i++) {
            TabLayout tabLayout = activity.tab;
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setText(activity.dirs.get(i).name);
            tabLayout.addTab(newTab);
        }
        // The adapter is made after the tabs are added, so its page count matches the tabs just
        // created.
        PAPActivity.DirPagerAdapter dirPagerAdapter = activity.new DirPagerAdapter(activity.getSupportFragmentManager(), activity.tab
                .getTabCount());
        activity.viewPager.setAdapter(dirPagerAdapter);
        activity.viewPager.setOffscreenPageLimit(1);
        activity.viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(
                        activity.tab
                )
        );
        // Exactly two tabs share the width in fixed mode; any other count, including one, uses
        // scrolling mode.
        if (activity.tab.getTabCount() == 2) {
            activity.tab.setTabMode(TabLayout.MODE_FIXED);
        } else {
            activity.tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        TabLayout tabLayout = activity.tab;
        PapTabSelectionListener selectionListener = new PapTabSelectionListener(activity);
        tabLayout.addOnTabSelectedListener(selectionListener);
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
