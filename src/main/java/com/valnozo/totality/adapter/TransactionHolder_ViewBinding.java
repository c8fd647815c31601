/*
 * Binds the six TextViews of a transaction row onto a TransactionHolder: the constructor looks
 * each one up by id in the source view and assigns it straight to the holder's field, and unbind
 * leaves those fields as they are.
 */
package com.valnozo.totality.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import butterknife.internal.Utils;

public class TransactionHolder_ViewBinding implements Unbinder {
  public TransactionHolder_ViewBinding(TransactionHolder target, View source) {
    // Each lookup throws if the id is missing from source or the view is of another type, and the
    // error message names the quoted field.
    target.tv_tran_date = Utils.findRequiredViewAsType(source, R.id.tv_tran_date, "field \'tv_tran_date\'", TextView.class);
    target.tv_payment_mode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field \'tv_payment_mode\'", TextView.class);
    target.tv_plan_name = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field \'tv_plan_name\'", TextView.class);
    target.tv_plan_period = Utils.findRequiredViewAsType(source, R.id.tv_plan_period, "field \'tv_plan_period\'", TextView.class);
    target.tv_tran_amount = Utils.findRequiredViewAsType(source, R.id.tv_tran_amount, "field \'tv_tran_amount\'", TextView.class);
    target.tv_tran_id = Utils.findRequiredViewAsType(source, R.id.tv_tran_id, "field \'tv_tran_id\'", TextView.class);
  }

  public void unbind() {
  }
}
