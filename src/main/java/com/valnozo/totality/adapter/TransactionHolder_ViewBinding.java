package com.valnozo.totality.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import f.b.c;

public class TransactionHolder_ViewBinding implements Unbinder {
  public TransactionHolder_ViewBinding(TransactionHolder target, View source) {
    target.tv_tran_date = c.c(source, R.id.tv_tran_date, "field \'tv_tran_date\'", TextView.class);
    target.tv_payment_mode = c.c(source, R.id.tv_payment_mode, "field \'tv_payment_mode\'", TextView.class);
    target.tv_plan_name = c.c(source, R.id.tv_plan_name, "field \'tv_plan_name\'", TextView.class);
    target.tv_plan_period = c.c(source, R.id.tv_plan_period, "field \'tv_plan_period\'", TextView.class);
    target.tv_tran_amount = c.c(source, R.id.tv_tran_amount, "field \'tv_tran_amount\'", TextView.class);
    target.tv_tran_id = c.c(source, R.id.tv_tran_id, "field \'tv_tran_id\'", TextView.class);
  }

  public void unbind() {
  }
}
