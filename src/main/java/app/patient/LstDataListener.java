/*
 * Runs when the cases snapshot arrives. It refreshes fragment.cases with the analysed cases and
 * then sets up one of two lists. With showMentalState it shows the mental-state list, an
 * LSTMentalStateAdapter over PAPEntry items parsed by MentalStateParser. Otherwise it shows the
 * data list, an LSTAdapter over LstData items parsed by LstDataParser. Both lists read live from
 * cellRef through a FirebaseArray, and both adapters get the same cases list. Each call builds new
 * adapters, replacing earlier ones, and stores them on the fragment, where LstAddEventListener
 * reads adapter.getItemCount().
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.adapter.LSTAdapter;
import com.valnozo.totality.adapter.LSTMentalStateAdapter;
import com.valnozo.totality.fragment.LSTFragment;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.LST;
import com.valnozo.totality.modal.PAPEntry;

import app.util.AppHelper;

import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

public class LstDataListener implements ValueEventListener {
    public final LSTFragment fragment;

    public LstDataListener(LSTFragment lstFragment) {
        this.fragment = lstFragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // An empty snapshot skips the clear, so cases keeps what it held before.
        if (dataSnapshot.getChildrenCount() > 0) {
            this.fragment.cases.clear();
            Iterator it = dataSnapshot.getChildren().iterator();
            while (it.hasNext()) {
                DataSnapshot childSnapshot = (DataSnapshot) it.next();
                Case caseItem = childSnapshot.getValue(Case.class);
                // Only cases that map and report isAnalysed are kept. Each is stamped with its
                // node key so the adapters can refer back to it.
                if (caseItem != null && caseItem.isAnalysed()) {
                    caseItem.setCaseKey(childSnapshot.getKey());
                    this.fragment.cases.add(caseItem);
                }
            }
        }
        boolean showMentalState = this.fragment.showMentalState;
        if (showMentalState) {
            LSTFragment lstFragment = this.fragment;
            // The mental-state branch hides the data layout and shows the mental-state one.
            lstFragment.ll_lst.setVisibility(View.GONE);
            lstFragment.ll_ms.setVisibility(View.VISIBLE);
            lstFragment.tv_desc.setText("Select Mental State");
            SnapshotParser mentalStateParser = new MentalStateParser(lstFragment);
            // This array reads the plain location behind cellRef, rebuilt from its URL, while the
            // data branch below passes cellRef itself.
            FirebaseArray mentalStateArray = new FirebaseArray<>(
                    AppHelper.database.getReferenceFromUrl(
                            lstFragment.cellRef.getRef().toString()),
                    mentalStateParser);
            // setLifecycleOwner ties the adapter's listening to the fragment's lifecycle, so
            // FirebaseUI starts and stops it with the fragment.
            lstFragment.mentalStateAdapter = new LSTMentalStateAdapter(
                    new FirebaseRecyclerOptions.Builder<PAPEntry>()
                            .setSnapshotArray(mentalStateArray).setLifecycleOwner(lstFragment)
                            .build(),
                    lstFragment,
                    lstFragment.cellRef,
                    lstFragment.cases,
                    lstFragment.context);
            lstFragment.rv_ms.setAdapter(lstFragment.mentalStateAdapter);
        } else {
            LSTFragment lstFragment2 = this.fragment;
            lstFragment2.ll_lst.setVisibility(View.VISIBLE);
            lstFragment2.ll_ms.setVisibility(View.GONE);
            SnapshotParser dataParser = new LstDataParser(lstFragment2);
            FirebaseArray dataArray = new FirebaseArray<>(lstFragment2.cellRef, dataParser);
            // This adapter is the one whose item count gates adding events in LstAddEventListener.
            lstFragment2.adapter = new LSTAdapter(
                            new FirebaseRecyclerOptions.Builder<LST.LstData>().setSnapshotArray(dataArray).setLifecycleOwner(lstFragment2).build(),
                            lstFragment2, lstFragment2.context, lstFragment2.cases,
                            lstFragment2.cellRef
                    );
            lstFragment2.rv_data.setAdapter(lstFragment2.adapter);
        }
    }

    @Override
    public void onCancelled(final DatabaseError databaseError) {
    }
}
