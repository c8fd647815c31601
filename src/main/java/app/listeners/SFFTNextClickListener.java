/*
 * Moves from the SFFT screen to the disease screen, passing the diagnosis text and the form, time,
 * function and structure values as extras, with isSFFT set. A sample case gets the access-denied
 * toast instead, and an empty diagnosis field blocks navigation with a prompt.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.AppHelper;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.SFFTActivity;

public class SFFTNextClickListener implements View.OnClickListener {
    public final SFFTActivity activity;

    public SFFTNextClickListener(SFFTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.sampleCase) {
            if (activity.et_data.getText().toString().length() > 0) {
                Intent i = new Intent(activity, DiseaseActivity.class);
                i.putExtra("isSFFT", true);
                // With no selected case, the caseKey extra is an empty string rather than null.
                i.putExtra("caseKey", activity.selectedCase != null ? activity.selectedCase.getCaseKey() : "");
                i.putExtra("title", activity.et_data.getText().toString());
                i.putExtra("form", activity.tv_form.getText().toString());
                i.putExtra("time", activity.tv_time.getText().toString());
                i.putExtra("function", activity.tv_function.getText().toString());
                i.putExtra("structure", activity.tv_structure.getText().toString());
                activity.startActivity(i);
            } else {
                AppHelper.showShortToast(activity, "Enter Diagnosis & MIASM first !");
            }
        } else {
            activity.showToast(AppHelper.accessDeniedMessage);
        }
    }
}
