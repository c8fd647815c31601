/*
 * Callback told which step number was checked, with its Step data.
 */
package app.util;

import com.valnozo.totality.modal.Step;

public interface StepSelectionHandler {
    void onStepChecked(int step, Step step_data);
}
