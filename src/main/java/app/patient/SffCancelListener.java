/*
 * Closes the SFFT fragment when its cancel view is clicked, without saving anything.
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.fragment.SFFTFragment;

public class SffCancelListener implements View.OnClickListener {
    public final SFFTFragment fragment;
    public SffCancelListener(SFFTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
