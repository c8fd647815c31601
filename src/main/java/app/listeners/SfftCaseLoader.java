/*
 * Fills the SFFT screen's case spinner from a Firebase snapshot of cases and switches the layout
 * between the editor and an empty-state message. Only cases that parse and are marked SFFT are
 * added to activity.cases. The spinner labels are built from that list, so a label's index matches
 * its case's index, which activity.position relies on.
 */
package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;

import app.util.AnalysisSpinnerAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.R;
import com.valnozo.totality.SFFTActivity;
import com.valnozo.totality.modal.Case;

public class SfftCaseLoader implements ValueEventListener {

    public final SFFTActivity activity;

    public SfftCaseLoader(SFFTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Matching cases are appended to activity.cases; the list is not cleared here.
        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
            // convert the raw snapshot value into a Case
            Case sfftCase = postSnapshot.getValue(Case.class);
            // A child that cannot be turned into a Case comes back null and is skipped.
            if (sfftCase != null) {
                // The database key is not part of the stored value, so it is copied onto the case
                // here.
                sfftCase.setCaseKey(postSnapshot.getKey());
                if (sfftCase.isSfft()) {
                    activity.cases.add(sfftCase);
                }
            }
        }
        String[] items = new String[activity.cases.size()];
        for (int i = 0; i < items.length; i++) {
            // Analysed cases get a check-mark prefix: an analysed case named "Fever" shows as "✔
            // Fever", an unanalysed one as "Fever".
            items[i] = (activity.cases.get(i).isAnalysed() ? "✔ " : "") + activity.cases.get(i).getName();
        }

        ArrayAdapter<String> adapter = new AnalysisSpinnerAdapter(activity, R.layout.item_spinner, R.id.text1, items);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        activity.spinner_list.setAdapter(adapter);
        // activity.position must be a valid index into the items for a non-empty list.
        activity.spinner_list.setSelection(activity.position);

        // The empty state is used only in list mode with no SFFT cases and not for a sample case;
        // otherwise the editor stays visible, even with an empty spinner.
        if (items.length == 0 && activity.listMode && !activity.sampleCase) {
            activity.spinner_list.setVisibility(View.GONE);
            activity.et_data.setVisibility(View.GONE);
            activity.btn_save.setVisibility(View.GONE);
            activity.btn_remove.setVisibility(View.GONE);
            // Disabling the fields as well as hiding them blocks edits while no case is there to
            // write to.
            activity.et_data.setEnabled(false);
            activity.tv_structure.setEnabled(false);
            activity.tv_function.setEnabled(false);
            activity.tv_time.setEnabled(false);
            activity.tv_form.setEnabled(false);
            activity.tv_msg.setVisibility(View.VISIBLE);
            activity.rl_structure.setVisibility(View.GONE);
            activity.rl_main.setVisibility(View.GONE);
        } else {
            activity.tv_msg.setVisibility(View.GONE);
            activity.rl_structure.setVisibility(View.VISIBLE);
            activity.rl_main.setVisibility(View.VISIBLE);
            activity.btn_save.setVisibility(View.VISIBLE);
            activity.btn_remove.setVisibility(View.VISIBLE);
            activity.spinner_list.setVisibility(View.VISIBLE);
            activity.et_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
