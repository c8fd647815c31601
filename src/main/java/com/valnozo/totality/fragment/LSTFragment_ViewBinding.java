/*
 * Assigns all thirteen view fields of LSTFragment by id from the inflated layout. Each lookup
 * fails if its id is missing or the view has a different type, so the layout must contain every
 * one of these views. No click handlers are attached here.
 */
package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class LSTFragment_ViewBinding implements Unbinder {
  /**
   * This constructor runs from ButterKnife.bind in onCreateView, so all fields are set before the
   * code after that call uses them.
   */
  public LSTFragment_ViewBinding(LSTFragment fragment, View source) {
    fragment.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    fragment.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    fragment.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    fragment.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    fragment.btn_add_new_data = Utils.findRequiredViewAsType(source, R.id.btn_add_new_data, "field 'btn_add_new_data'", Button.class);
    // The mental-state views are bound even when showMentalState is false, so they must exist in
    // the layout in both cases.
    fragment.tv_mental_state = Utils.findRequiredViewAsType(source, R.id.tv_mental_state, "field 'tv_mental_state'", TextView.class);
    fragment.ll_lst = Utils.findRequiredViewAsType(source, R.id.ll_lst, "field 'll_lst'", ScaleLinearLayout.class);
    fragment.expandable_layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandable_layout'", ExpandableLayout.class);
    fragment.rv_ms = Utils.findRequiredViewAsType(source, R.id.rv_ms, "field 'rv_ms'", RecyclerView.class);
    fragment.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    fragment.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    fragment.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    fragment.ll_ms = Utils.findRequiredViewAsType(source, R.id.ll_ms, "field 'll_ms'", ScaleLinearLayout.class);
  }

  /**
   * unbind does nothing, so the fields keep their views after the view is destroyed.
   */
  @Override
  public void unbind() {}
}
