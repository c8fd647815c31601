/*
 * Builds a KentRep from a FirebaseUI snapshot for the add-symptoms screen, putting the snapshot
 * key both in the id and in the section field picked by the activity's current sectionIndex.
 */
package app.listeners;

import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;

import com.valnozo.totality.AddSymptomsActivity;
import com.valnozo.totality.modal.KentRep;

public class KentRepMapper implements SnapshotParser<KentRep> {

    public final AddSymptomsActivity activity;

    public KentRepMapper(AddSymptomsActivity activity) {
        this.activity = activity;
    }

    @Override
    public KentRep parseSnapshot(DataSnapshot dataSnapshot) {
        // Only the key is read; the snapshot's child values are not copied into the object.
        KentRep kentRep = new KentRep();
        kentRep.setKr_id(dataSnapshot.getKey());
        // Indexes 0 to 7 pick section_main or section_1 to section_7: with sectionIndex 3 the key
        // goes into section_3. Any other index sets only kr_id.
        switch (activity.sectionIndex) {
            case 0:
                kentRep.setSection_main(dataSnapshot.getKey());
                break;
            case 1:
                kentRep.setSection_1(dataSnapshot.getKey());
                break;
            case 2:
                kentRep.setSection_2(dataSnapshot.getKey());
                break;
            case 3:
                kentRep.setSection_3(dataSnapshot.getKey());
                break;
            case 4:
                kentRep.setSection_4(dataSnapshot.getKey());
                break;
            case 5:
                kentRep.setSection_5(dataSnapshot.getKey());
                break;
            case 6:
                kentRep.setSection_6(dataSnapshot.getKey());
                break;
            case 7:
                kentRep.setSection_7(dataSnapshot.getKey());
                break;
        }
        return kentRep;
    }
}
