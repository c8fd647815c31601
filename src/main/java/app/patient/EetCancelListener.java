/*
 * Closes the EET fragment when its cancel view is clicked, discarding any selection without
 * writing it.
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.fragment.EETFragment;

public class EetCancelListener implements View.OnClickListener {
    public final EETFragment fragment;

    public EetCancelListener(EETFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
