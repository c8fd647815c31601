/*
 * Binds TransactionActivity's rv_transaction field to the required RecyclerView with that id,
 * failing if it is missing or of another type; unbind does nothing.
 */
package com.valnozo.totality;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TransactionActivity_ViewBinding implements Unbinder {
  public TransactionActivity_ViewBinding(TransactionActivity target, View source) {
    target.rv_transaction = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'rv_transaction'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
