/*
 * Closes the LST fragment by dismissing it when the view this listener is attached to is clicked.
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.fragment.LSTFragment;

public class LstBackListener implements View.OnClickListener {
    public final LSTFragment fragment;

    public LstBackListener(LSTFragment lstFragment) {
        this.fragment = lstFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
