/*
 * Closes the interpretation fragment by dismissing it when the view this listener is attached to
 * is clicked.
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.fragment.InterpretationFragment;

public class InterpretationBackListener implements View.OnClickListener {
    public final InterpretationFragment fragment;

    public InterpretationBackListener(InterpretationFragment interpretationFragment) {
        this.fragment = interpretationFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
