package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import f.b.c;

public class AddPatientFragment_ViewBinding implements Unbinder {
  public AddPatientFragment_ViewBinding(AddPatientFragment target, View source) {
    target.tv_title = c.c(source, R.id.tv_title, "field \'tv_title\'", TextView.class);
    target.iv_close = c.c(source, R.id.iv_close, "field \'iv_close\'", ImageView.class);
    target.et_name = c.c(source, R.id.et_name, "field \'et_name\'", EditText.class);
    target.et_age = c.c(source, R.id.et_age, "field \'et_age\'", EditText.class);
    target.et_opd_no = c.c(source, R.id.et_opd_no, "field \'et_opd_no\'", EditText.class);
    target.et_diagnosis = c.c(source, R.id.et_diagnosis, "field \'et_diagnosis\'", EditText.class);
    target.et_mo_no = c.c(source, R.id.et_mo_no, "field \'et_mo_no\'", EditText.class);
    target.btn_add_patient = c.c(source, R.id.btn_add_patient, "field \'btn_add_patient\'", Button.class);
    target.rg_gender = c.c(source, R.id.rg_gender, "field \'rg_gender\'", RadioGroup.class);
  }

  public void unbind() {
  }
}
