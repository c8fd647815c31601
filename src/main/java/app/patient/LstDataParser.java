/*
 * Maps each list child to an LstData and stamps it with the child's key, so the data list knows
 * which node each row came from. The constructor takes the fragment but keeps no reference to it.
 */
package app.patient;

import com.valnozo.totality.fragment.LSTFragment;
import com.valnozo.totality.modal.LST;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;

public class LstDataParser implements SnapshotParser {
    public LstDataParser(LSTFragment lstFragment) {
    }

    @Override
    public Object parseSnapshot(Object o) {
        DataSnapshot dataSnapshot = (DataSnapshot) o;
        LST.LstData lstData = dataSnapshot.getValue(LST.LstData.class);
        // The key is set after mapping because it is not part of the stored value.
        lstData.setLstDataKey(dataSnapshot.getKey());
        return lstData;
    }
}
