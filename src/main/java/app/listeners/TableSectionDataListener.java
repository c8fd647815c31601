/*
 * Converts every child of the snapshot into a KentRep and appends it to activity.reps, then asks
 * TableActivity to build the table. Each rep gets its key as kr_id, a combined section label as
 * section_sub, and three lists split from its prp strings.
 */
package app.listeners;

import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import app.text.Strings;

import com.valnozo.totality.TableActivity;
import com.valnozo.totality.modal.KentRep;

import java.util.ArrayList;
import java.util.Arrays;

public class TableSectionDataListener implements ValueEventListener {
    private final TableActivity activity;

    public TableSectionDataListener(TableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        for (DataSnapshot item : dataSnapshot.getChildren()) {
            KentRep rep = item.getValue(KentRep.class);
            rep.setKr_id(item.getKey());
            // The label starts from section_main, and each non-empty section_1 through section_7
            // is appended after a ", " separator, so "Head" with section_1 "Pain" and section_3
            // "Left" gives "Head, Pain, Left".
            String section = rep.getSection_main();

            if (!TextUtils.isEmpty(rep.getSection_1())) {
                section = Strings.newBuilderPair(section, ", ").append(rep.getSection_1()).toString();
            }

            if (!TextUtils.isEmpty(rep.getSection_2())) {
                section = Strings.newBuilderPair(section, ", ").append(rep.getSection_2()).toString();
            }

            if (!TextUtils.isEmpty(rep.getSection_3())) {
                section = Strings.newBuilderPair(section, ", ").append(rep.getSection_3()).toString();
            }
            if (!TextUtils.isEmpty(rep.getSection_4())) {
                section = Strings.newBuilderPair(section, ", ").append(rep.getSection_4()).toString();
            }
            if (!TextUtils.isEmpty(rep.getSection_5())) {
                section = Strings.newBuilderPair(section, ", ").append(rep.getSection_5()).toString();
            }
            if (!TextUtils.isEmpty(rep.getSection_6())) {
                section = Strings.newBuilderPair(section, ", ").append(rep.getSection_6()).toString();
            }
            if (!TextUtils.isEmpty(rep.getSection_7())) {
                section = Strings.newBuilderPair(section, ", ").append(rep.getSection_7()).toString();
            }

            // Every ___common___ marker in the finished label becomes GENERAL. replaceAll reads
            // its first argument as a regex, but underscores and letters have no special meaning
            // there.
            section = section.replaceAll("___common___", "GENERAL");
            rep.setSection_sub(section);

            // split(",") keeps surrounding spaces and drops trailing empty strings, so "a,b,"
            // gives [a, b] while "a, b" gives [a, " b"].
            ArrayList<String> p1 = new ArrayList<>(Arrays.asList(rep.getPrp_1().split(",")));
            rep.setList_p1(p1);

            ArrayList<String> p2 = new ArrayList<>(Arrays.asList(rep.getPrp_2().split(",")));
            rep.setList_p2(p2);

            ArrayList<String> p3 = new ArrayList<>(Arrays.asList(rep.getPrp_3().split(",")));
            rep.setList_p3(p3);


            activity.reps.add(rep);
        }

        // Posting defers table building to a later pass of the current thread's looper, after this
        // callback has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                TableActivity.populateTable(activity);
            }
        });

    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
