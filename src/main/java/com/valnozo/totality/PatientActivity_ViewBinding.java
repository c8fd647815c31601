/*
 * Links each view field of PatientActivity to its view in the layout by resource ID. It throws
 * when a view is missing or has the wrong type. The quoted field description is passed to
 * ButterKnife's lookup with each ID. unbind is empty, so the activity's fields keep their views
 * after unbinding.
 */
package com.valnozo.totality;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class PatientActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup is a required ButterKnife lookup, so onCreate fails fast if the layout lacks an
     * ID that PatientActivity uses.
     */
    public PatientActivity_ViewBinding(PatientActivity target, View source) {
        target.recyclerView =
                Utils.findRequiredViewAsType(source, R.id.rv_patient,
                        "field 'recyclerView'", RecyclerView.class);
    
        // The sample list gets its horizontal layout manager later, in PatientActivity.onStart.
        target.rv_patient_sample = Utils.findRequiredViewAsType(source, R.id.rv_patient_sample, "field 'rv_patient_sample'", RecyclerView.class);
        
        target.ll_no_patient =
                Utils.findRequiredViewAsType(source, R.id.ll_no_patient, "field 'll_no_patient'",
                        ScaleLinearLayout.class);
        
        target.refresh =
                Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'",
                        SwipeRefreshLayout.class);
        
        target.fab =
                Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'",
                        FloatingActionButton.class);
        
        target.cv_preface = Utils.findRequiredViewAsType(source, R.id.cv_preface, "field 'cv_preface'", CardView.class);
    
        target.cv_aims_and_objectives = Utils.findRequiredViewAsType(source, R.id.cv_aims_and_objectives,
                "field 'cv_aims_and_objectives'", CardView.class);
    
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        
        // Both plan labels are written only by onUnavailable when the subscription is active.
        target.tv_active_plan = Utils.findRequiredViewAsType(source, R.id.tv_active_plan, "field 'tv_active_plan'", TextView.class);
    
        target.tv_day_left = Utils.findRequiredViewAsType(source, R.id.tv_day_left, "field 'tv_day_left'", TextView.class);
        
        target.ll_premium_plans = Utils.findRequiredViewAsType(source, R.id.ll_premium_plans, "field 'll_premium_plans'", ScaleLinearLayout.class);
    
        target.ll_payment_history = Utils.findRequiredViewAsType(source, R.id.ll_payment_history, "field 'll_payment_history'", ScaleLinearLayout.class);
    }

    /**
     * Does nothing, so the bound views stay referenced until the activity itself is released.
     */
    @Override
    public void unbind() {
    }
}
