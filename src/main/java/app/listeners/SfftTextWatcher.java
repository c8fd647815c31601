/*
 * Watches one SFFT text field and copies each change into the matching field of the case being
 * edited. The fieldName passed in picks the field: form, time, function, structure or title. Edits
 * are written both to activity.draftCase and to the case at activity.position in activity.cases,
 * so the spinner list and the draft both hold the new text.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnozo.totality.SFFTActivity;

public class SfftTextWatcher implements TextWatcher {

    public final SFFTActivity activity;
    /**
     * Must be one of "form", "time", "function", "structure" or "title"; any other value makes the
     * watcher do nothing.
     */
    public final String fieldName;

    public SfftTextWatcher(SFFTActivity activity, String fieldName) {
        this.activity = activity;
        this.fieldName = fieldName;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Changes are copied only when a case is selected and the screen is in list mode;
        // otherwise the text changes only in the view.
        if (activity.selectedCase != null) {
            if (activity.listMode) {
                // The first edit makes draftCase the selected case itself; later edits keep using
                // it.
                if (activity.draftCase == null) {
                    activity.draftCase = activity.selectedCase;
                }
                switch (fieldName) {
                    case "form":
                        activity.draftCase.setForm(s.toString());
                        // activity.position must point at the selected case in activity.cases, or
                        // the text lands on another case.
                        activity.cases.get(activity.position).setForm(s.toString());
                        break;
                    case "time":
                        activity.draftCase.setTime(s.toString());
                        activity.cases.get(activity.position).setTime(s.toString());
                        break;
                    case "function":
                        activity.draftCase.setFunction(s.toString());
                        activity.cases.get(activity.position).setFunction(s.toString());
                        break;
                    case "structure":
                        activity.draftCase.setStructure(s.toString());
                        activity.cases.get(activity.position).setStructure(s.toString());
                        break;
                    case "title":
                        activity.draftCase.setName(s.toString());
                        activity.cases.get(activity.position).setName(s.toString());
                        break;
                }
            }
        }
    }
}
