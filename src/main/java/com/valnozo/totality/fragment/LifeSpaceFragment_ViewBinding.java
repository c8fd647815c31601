/*
 * Wires LifeSpaceFragment's views and its three save buttons. Each button writes one LstLifeSpace,
 * built from its matching keyword and description field, to a fixed child of cellRef: button 1 to
 * family, button 2 to society and button 3 to work, replacing any value already there. When
 * readOnly is set, a click writes nothing and shows AppHelper's access-denied toast instead.
 * Unlike the interpretation sheet, saving does not dismiss this sheet.
 */
package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.patient.LifeSpaceSaveCallback;
import app.patient.SocietySaveListener;
import app.patient.WorkSaveListener;
import app.util.AppHelper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.LST;
import com.google.firebase.database.DatabaseReference;

public class LifeSpaceFragment_ViewBinding implements Unbinder {
  public LifeSpaceFragment_ViewBinding(LifeSpaceFragment fragment, View source) {
    // One local variable is reused for all three buttons, because each button is needed only long
    // enough to attach its listener.
    View view;
    fragment.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    fragment.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    fragment.et_keyword_1 = Utils.findRequiredViewAsType(source, R.id.et_keyword_1, "field 'et_keyword_1'", EditText.class);
    fragment.et_keyword_2 = Utils.findRequiredViewAsType(source, R.id.et_keyword_2, "field 'et_keyword_2'", EditText.class);
    fragment.et_keyword_3 = Utils.findRequiredViewAsType(source, R.id.et_keyword_3, "field 'et_keyword_3'", EditText.class);
    fragment.et_desc_1 = Utils.findRequiredViewAsType(source, R.id.et_desc_1, "field 'et_desc_1'", EditText.class);
    fragment.et_desc_2 = Utils.findRequiredViewAsType(source, R.id.et_desc_2, "field 'et_desc_2'", EditText.class);
    fragment.et_desc_3 = Utils.findRequiredViewAsType(source, R.id.et_desc_3, "field 'et_desc_3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_1, "method 'saveFamily'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts only one write.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // readOnly is read when the button is clicked, not when the listener is attached.
        if (fragment.readOnly) {
          AppHelper.showShortToast(fragment.context, AppHelper.accessDeniedMessage);
        } else {
          // For example, keyword "x" and description "y" in the first pair are stored together as
          // one LstLifeSpace under cellRef's family child.
          DatabaseReference ref = fragment.cellRef.getRef().child("family");
          ref.setValue(new LST.LstLifeSpace(fragment.et_keyword_1.getText().toString(),
                  fragment.et_desc_1.getText().toString())).addOnCompleteListener(new LifeSpaceSaveCallback(fragment));
        }
      }
    });
    // Same flow as the first button, but it uses pair 2, the society child and its own completion
    // callback.
    view = Utils.findRequiredView(source, R.id.btn_save_2, "method 'saveSociety'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (fragment.readOnly) {
          AppHelper.showShortToast(fragment.context, AppHelper.accessDeniedMessage);
        } else {
          DatabaseReference ref = fragment.cellRef.getRef().child("society");
          ref.setValue(new LST.LstLifeSpace(fragment.et_keyword_2.getText().toString(),
                  fragment.et_desc_2.getText().toString())).addOnCompleteListener(new SocietySaveListener(fragment));
        }
      }
    });
    // Same flow again, with the third pair written to the work child.
    view = Utils.findRequiredView(source, R.id.btn_save_3, "method 'saveWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (fragment.readOnly) {
          AppHelper.showShortToast(fragment.context, AppHelper.accessDeniedMessage);
        } else {
          DatabaseReference ref = fragment.cellRef.getRef().child("work");
          ref.setValue(new LST.LstLifeSpace(fragment.et_keyword_3.getText().toString(),
                  fragment.et_desc_3.getText().toString())).addOnCompleteListener(new WorkSaveListener(fragment));
        }
      }
    });
  }

  /**
   * Nothing is released on unbind, so the fields keep their views and the buttons keep their
   * listeners.
   */
  @Override
  public void unbind() {}
}
