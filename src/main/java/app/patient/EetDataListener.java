/*
 * Reacts to each change of a saved-keys value by splitting its comma-separated text into a
 * StringList. It then builds a fresh CaseSelectAdapter over the fragment's selectable cases and
 * skipped keys, with those keys marked as selected, and sets it on the fragment's list view. A
 * change therefore replaces the adapter each time rather than updating it.
 */
package app.patient;

import android.text.TextUtils;

import app.analysis.view.CaseSelectAdapter;
import app.util.StringList;

import com.valnozo.totality.R;
import com.valnozo.totality.fragment.EETFragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Arrays;

public class EetDataListener implements ValueEventListener {
    public final EETFragment fragment;

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A missing node or an empty value falls back to "", so the split below always has text to
        // work on.
        String savedKeys = (dataSnapshot.exists() && !TextUtils.isEmpty(dataSnapshot.getValue(String.class))) ? dataSnapshot.getValue(String.class) : "";
        StringList selectedKeys = new StringList();
        // For example, "k1,k2" gives ["k1", "k2"]. Java's split of "" gives a single empty
        // element, so an empty saved value still adds one entry.
        String[] split = savedKeys.split(",");
        selectedKeys.addAll(new ArrayList(Arrays.asList(split)));
        EETFragment eetFragment = this.fragment;
        CaseSelectAdapter adapter = new CaseSelectAdapter(eetFragment.context, R.layout.item_listview, eetFragment.selectableCases, eetFragment, selectedKeys, eetFragment.skippedKeys);
        this.fragment.lv_eet.setAdapter(adapter);
    }

    public EetDataListener(EETFragment eetFragment) {
        this.fragment = eetFragment;
    }

    @Override
    public void onCancelled(final DatabaseError databaseError) {
    }
}
