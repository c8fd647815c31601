/*
 * Finds each view field of MentalStateActivity in the inflated layout by id and assigns it with a
 * type check. Utils.findRequiredViewAsType throws when a view is missing or of the wrong class,
 * and the field name is used in the message. The layout must also hold an iv_erase ImageView,
 * because that lookup is required as well even though its result is kept only in a local.
 */
package com.valnozo.totality;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.utils.ColorPaletteView;
import com.valnozo.totality.views.stickerView.StickerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.greenfrvr.hashtagview.HashtagView;

public class MentalStateActivity_ViewBinding implements Unbinder {
  /**
   * Every field is filled here, in any order, before the activity's onCreate code after
   * ButterKnife.bind reads them.
   */
  public MentalStateActivity_ViewBinding(MentalStateActivity target, View source) {
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
    target.btn_add_text = Utils.findRequiredViewAsType(source, R.id.btn_add_text, "field 'btn_add_text'", Button.class);
    target.btn_lock = Utils.findRequiredViewAsType(source, R.id.btn_lock, "field 'btn_lock'", Button.class);
    target.btn_remove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btn_remove'", Button.class);
    target.btn_removeall = Utils.findRequiredViewAsType(source, R.id.btn_removeall, "field 'btn_removeall'", Button.class);
    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", Button.class);
    target.color_palette = Utils.findRequiredViewAsType(source, R.id.color_palette, "field 'color_palette'", ColorPaletteView.class);
    target.et_activity = Utils.findRequiredViewAsType(source, R.id.et_activity, "field 'et_activity'", EditText.class);
    target.et_inactivity = Utils.findRequiredViewAsType(source, R.id.et_inactivity, "field 'et_inactivity'", EditText.class);
    target.et_dissatisfaction = Utils.findRequiredViewAsType(source, R.id.et_dissatisfaction, "field 'et_dissatisfaction'", EditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.ht_behaviour = Utils.findRequiredViewAsType(source, R.id.ht_behaviour, "field 'ht_behaviour'", HashtagView.class);
    target.ht_functioning = Utils.findRequiredViewAsType(source, R.id.ht_functioning, "field 'ht_functioning'", HashtagView.class);
    target.ht_emotional = Utils.findRequiredViewAsType(source, R.id.ht_emotional, "field 'ht_emotional'", HashtagView.class);
    target.ht_intellectual = Utils.findRequiredViewAsType(source, R.id.ht_intellectual, "field 'ht_intellectual'", HashtagView.class);
    target.ht_reactions = Utils.findRequiredViewAsType(source, R.id.ht_reactions, "field 'ht_reactions'", HashtagView.class);
    target.iv_color_palette = Utils.findRequiredViewAsType(source, R.id.iv_color_palette, "field 'iv_color_palette'", ImageView.class);
    ImageView view = Utils.findRequiredViewAsType(source, R.id.iv_erase, "field 'iv_erase'", ImageView.class);

    target.ll_family = Utils.findRequiredViewAsType(source, R.id.ll_family, "field 'll_family'", ScaleLinearLayout.class);
    target.ll_society = Utils.findRequiredViewAsType(source, R.id.ll_society, "field 'll_society'", ScaleLinearLayout.class);
    target.ll_sticker_control = Utils.findRequiredViewAsType(source, R.id.ll_sticker_control, "field 'll_sticker_control'", ScaleLinearLayout.class);
    target.ll_work = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'll_work'", ScaleLinearLayout.class);
    target.sticker_view = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'sticker_view'", StickerView.class);
  }

  /**
   * Does nothing, so the activity keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
