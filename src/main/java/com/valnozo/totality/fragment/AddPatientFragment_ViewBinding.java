/*
 * Binds AddPatientFragment's nine form views from the source view onto the fragment's public
 * fields, the same ones its @BindView annotations name. Each Utils.findRequiredViewAsType call
 * throws if its id is absent or the view is of another type, and the message names the quoted
 * field. A layout that lacks any one of these views therefore fails at bind time instead of later.
 * unbind changes nothing on the target.
 */
package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import butterknife.internal.Utils;

public class AddPatientFragment_ViewBinding implements Unbinder {
  public AddPatientFragment_ViewBinding(AddPatientFragment target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tv_title\'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field \'iv_close\'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field \'et_name\'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field \'et_age\'", EditText.class);
    target.et_opd_no = Utils.findRequiredViewAsType(source, R.id.et_opd_no, "field \'et_opd_no\'", EditText.class);
    target.et_diagnosis = Utils.findRequiredViewAsType(source, R.id.et_diagnosis, "field \'et_diagnosis\'", EditText.class);
    target.et_mo_no = Utils.findRequiredViewAsType(source, R.id.et_mo_no, "field \'et_mo_no\'", EditText.class);
    target.btn_add_patient = Utils.findRequiredViewAsType(source, R.id.btn_add_patient, "field \'btn_add_patient\'", Button.class);
    target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field \'rg_gender\'", RadioGroup.class);
  }

  public void unbind() {
  }
}
