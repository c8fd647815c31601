/*
 * Builds the tab strip and pager of the mental-state screen from directory nodes read one at a
 * time. Each instance turns one node into a Dir appended to activity.dirs. The instance whose
 * index is count - 1 then creates one tab for each Dir collected so far and an adapter sized to
 * the tab count. It also adds listeners in both directions, so swipes move the tab indicator and
 * tab taps move the pager.
 */
package app.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.LSTMentalStateActivity;
import com.valnozo.totality.modal.Dir;
import com.google.android.material.tabs.TabLayout;

public class MentalStateTabsListener implements ValueEventListener {

    public final LSTMentalStateActivity activity;
    public final int index;
    public final int count;

    public MentalStateTabsListener(LSTMentalStateActivity activity, int index, int count) {
        this.activity = activity;
        this.index = index;
        this.count = count;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Missing name, input or select children fall back to an empty name and false flags
        // instead of reaching the casts.
        String name = dataSnapshot.child("name").exists()?
                (String) dataSnapshot.child("name").getValue():"";
        boolean input = dataSnapshot.child("input").exists() &&
                (boolean) dataSnapshot.child("input").getValue();
        boolean multi_input =
                dataSnapshot.child("select").exists() && (boolean) dataSnapshot.child("select").getValue();
        // The reference's string form is the node's full database URL, which becomes the Dir key.
        String key = dataSnapshot.getRef().toString();
        activity.dirs.add(new Dir(key, name, multi_input, false, input, 0));
        if (index == count - 1) {
            for (int i = 0; i < activity.dirs.size(); i++) {
                TabLayout tab = activity.tab;
                TabLayout.Tab newTab = tab.newTab();
                newTab.setText(activity.dirs.get(i).name);
                tab.addTab(newTab);
            }

            activity.viewPager.setAdapter(
                    activity.new DirPagerAdapter(activity.getSupportFragmentManager(), activity.tab.getTabCount()));
            activity.viewPager.setOffscreenPageLimit(1);
            activity.viewPager.addOnPageChangeListener(
                    new TabLayout.TabLayoutOnPageChangeListener(activity.tab));
            // Exactly two tabs are fixed so they share the width; any other count scrolls.
            if (activity.tab.getTabCount() == 2) {
                activity.tab.setTabMode(TabLayout.MODE_FIXED);
            } else {
                activity.tab.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            TabLayout tab = activity.tab;
            TabSelectedListener listener = new TabSelectedListener(activity);
            tab.addOnTabSelectedListener(listener);
        }
    }
}
