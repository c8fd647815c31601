/*
 * Assigns each of PatientDetailsFragment's seven view fields from the given layout by id. Each
 * lookup throws if its view is absent or of the wrong type, so the layout must contain all seven.
 * unbind does nothing, so the fields keep their views after unbinding.
 */
package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import butterknife.internal.Utils;

public class PatientDetailsFragment_ViewBinding implements Unbinder {

    public PatientDetailsFragment_ViewBinding(PatientDetailsFragment target, View source) {
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_diagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tv_diagnosis'", TextView.class);
        target.tv_mo_no = Utils.findRequiredViewAsType(source, R.id.tv_mo_no, "field 'tv_mo_no'", TextView.class);
        target.tv_opd_no = Utils.findRequiredViewAsType(source, R.id.tv_opd_no, "field 'tv_opd_no'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
