/*
 * Assigns each of EntryViewHolder's thirteen bound fields to the required view with the matching
 * id, and type-checks each one. Any missing view or wrong type fails at construction. It also
 * requires an ll_main ScaleLinearLayout in the layout but keeps no reference to it. unbind clears
 * nothing.
 */
package com.valnozo.totality.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.R;
import com.greenfrvr.hashtagview.HashtagView;

import butterknife.internal.Utils;

public class EntryViewHolder_ViewBinding implements Unbinder {
  public EntryViewHolder_ViewBinding(EntryViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_show_symptoms = Utils.findRequiredViewAsType(source, R.id.ll_show_symptoms, "field 'll_show_symptoms'", ScaleLinearLayout.class);
    target.tv_pdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tv_pdf'", TextView.class);
    target.tv_non_analysed = Utils.findRequiredViewAsType(source, R.id.tv_non_analysed, "field 'tv_non_analysed'", TextView.class);
    target.tv_sfft = Utils.findRequiredViewAsType(source, R.id.tv_sfft, "field 'tv_sfft'", TextView.class);
    target.tv_lst = Utils.findRequiredViewAsType(source, R.id.tv_lst, "field 'tv_lst'", TextView.class);
    target.tv_cr = Utils.findRequiredViewAsType(source, R.id.tv_cr, "field 'tv_cr'", TextView.class);
    target.tv_removed = Utils.findRequiredViewAsType(source, R.id.tv_removed, "field 'tv_removed'", TextView.class);
    target.tv_key_event = Utils.findRequiredViewAsType(source, R.id.tv_key_event, "field 'tv_key_event'", TextView.class);
    target.tv_show_symptoms = Utils.findRequiredViewAsType(source, R.id.tv_show_symptoms, "field 'tv_show_symptoms'", TextView.class);
    target.hashtagView = Utils.findRequiredViewAsType(source, R.id.hashtags, "field 'hashtagView'", HashtagView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    // Fails if the layout has no ll_main of this type. The result is not stored anywhere.
    Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", ScaleLinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
