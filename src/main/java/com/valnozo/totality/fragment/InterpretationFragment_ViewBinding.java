/*
 * Connects InterpretationFragment's view fields to the inflated layout and gives the save button
 * its click handler.
 */
package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.patient.InterpretationSaveCallback;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.LST;
import com.google.firebase.database.DatabaseReference;

public class InterpretationFragment_ViewBinding implements Unbinder {
  public InterpretationFragment_ViewBinding(InterpretationFragment fragment, View source) {
    fragment.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    fragment.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    fragment.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    fragment.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    // The save button is never stored on the fragment; it is looked up only to attach the listener
    // below.
    View view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Overwrites the whole value at cellRef with a new LstLifeSpace built from the current
        // keyword and description text, and passes the fragment to the completion callback.
        DatabaseReference ref = fragment.cellRef.getRef();
        ref.setValue(new LST.LstLifeSpace(fragment.et_keyword.getText().toString(),
                fragment.et_desc.getText().toString())).addOnCompleteListener(new InterpretationSaveCallback(fragment));
        // The sheet is dismissed right after the write is started, without waiting for it to
        // finish.
        fragment.dismiss();
      }
    });
  }

  /**
   * Nothing is released on unbind, so the fields keep their views.
   */
  @Override
  public void unbind() {}
}
