/*
 * On click, sets the SFFT screen's edit mode to the current value of listMode, or shows the
 * access-denied toast for a sample case.
 */
package app.listeners;

import android.view.View;

import app.util.AppHelper;

import com.valnozo.totality.SFFTActivity;

public class SFFTSubmitClickListener implements View.OnClickListener {
    public final SFFTActivity activity;

    public SFFTSubmitClickListener(SFFTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.sampleCase) {
            activity.setEditMode(activity.listMode);
        } else {
            activity.showToast(AppHelper.accessDeniedMessage);
        }
    }
}
