/*
 * Loads the case picked in the spinner into the SFFT form and drops any draft. The position is
 * stored even when the case list is empty, but the form is filled only when cases exist.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.valnozo.totality.SFFTActivity;

public class SFFTSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SFFTActivity activity;

    public SFFTSpinnerListener(SFFTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.position = i;
        if (activity.cases.size() > 0) {
            activity.selectedCase = activity.cases.get(i);
            activity.draftCase = null;
            // The add button is hidden for a case that is already analysed and shown for any
            // other.
            activity.btn_add.setVisibility(activity.selectedCase.isAnalysed()? View.GONE: View.VISIBLE);
            activity.tv_form.setText(activity.selectedCase.getForm());
            activity.tv_time.setText(activity.selectedCase.getTime());
            activity.tv_function.setText(activity.selectedCase.getFunction());
            activity.tv_structure.setText(activity.selectedCase.getStructure());
            activity.et_data.setText(activity.selectedCase.getName());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
