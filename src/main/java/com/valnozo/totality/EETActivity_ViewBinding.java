/*
 * Connects an EETActivity to its inflated layout. Each lookup finds a view by its R.id under
 * source, checks that it has the declared class and stores it in the matching activity field. The
 * twelve btn_e buttons also get a click listener that calls the activity's onEditData. All the
 * work happens in the constructor, so the fields can only be used after it returns. Every lookup
 * is required: a missing or wrongly typed view stops the binding with an exception rather than
 * leaving a null field.
 */
package com.valnozo.totality;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;
import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.valnozo.totality.utils.ColorPaletteView;
import com.valnozo.totality.views.stickerView.StickerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.greenfrvr.hashtagview.HashtagView;

/**
 * Implements ButterKnife's Unbinder, whose single method unbind is the only member besides the
 * constructor.
 */
public class EETActivity_ViewBinding implements Unbinder {
    /**
     * target is final because the anonymous click listeners below capture it. source is the root
     * whose subtree is searched, and each lookup walks it on its own, so the order of lookups does
     * not change the result.
     */
    public EETActivity_ViewBinding(final EETActivity target, View source) {
        // findRequiredViewAsType does the lookup and the type check in one call; the quoted text
        // is only used in the exception message when R.id.btn_add is absent or is not a Button.
        target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
        target.btn_add_text = Utils.findRequiredViewAsType(source, R.id.btn_add_text, "field 'btn_add_text'", Button.class);
        // Holds the raw View between the lookup and the cast so that the same instance can also
        // get the click listener; it is reused for each of the twelve buttons.
        View view;
        // The description names both the field and onEditData because this view serves both, so a
        // missing btn_e1 reports that the click binding failed too.
        view = Utils.findRequiredView(source, R.id.btn_e1, "field 'btn_e1' and method 'onEditData'");
        // castView checks the found view against Button and throws if it has another class, before
        // any listener is attached.
        target.btn_e1 = Utils.castView(view, R.id.btn_e1, "field 'btn_e1'", Button.class);
        // DebouncingOnClickListener drops clicks that arrive before its queued reset has run on
        // the main thread, so a quick double tap reaches onEditData once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view, not an index, so onEditData must tell the twelve
                // buttons apart from v itself, for example by its id.
                target.onEditData(v);
            }
        });
        // Same steps as btn_e1. Each button gets its own listener instance, but all of them call
        // the same onEditData.
        view = Utils.findRequiredView(source, R.id.btn_e2, "field 'btn_e2' and method 'onEditData'");
        target.btn_e2 = Utils.castView(view, R.id.btn_e2, "field 'btn_e2'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditData(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_e3, "field 'btn_e3' and method 'onEditData'");
        target.btn_e3 = Utils.castView(view, R.id.btn_e3, "field 'btn_e3'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditData(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_e4, "field 'btn_e4' and method 'onEditData'");
        target.btn_e4 = Utils.castView(view, R.id.btn_e4, "field 'btn_e4'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditData(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_e5, "field 'btn_e5' and method 'onEditData'");
        target.btn_e5 = Utils.castView(view, R.id.btn_e5, "field 'btn_e5'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditData(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_e6, "field 'btn_e6' and method 'onEditData'");
        target.btn_e6 = Utils.castView(view, R.id.btn_e6, "field 'btn_e6'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditData(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_e7, "field 'btn_e7' and method 'onEditData'");
        target.btn_e7 = Utils.castView(view, R.id.btn_e7, "field 'btn_e7'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditData(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_e8, "field 'btn_e8' and method 'onEditData'");
        target.btn_e8 = Utils.castView(view, R.id.btn_e8, "field 'btn_e8'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditData(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_e9, "field 'btn_e9' and method 'onEditData'");
        target.btn_e9 = Utils.castView(view, R.id.btn_e9, "field 'btn_e9'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditData(v);
            }
        });
        // btn_e10 through btn_e12 follow the same steps. A thirteenth button would need a field in
        // EETActivity, an id in the layout and a block like this one.
        view = Utils.findRequiredView(source, R.id.btn_e10, "field 'btn_e10' and method 'onEditData'");
        target.btn_e10 = Utils.castView(view, R.id.btn_e10, "field 'btn_e10'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditData(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_e11, "field 'btn_e11' and method 'onEditData'");
        target.btn_e11 = Utils.castView(view, R.id.btn_e11, "field 'btn_e11'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditData(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_e12, "field 'btn_e12' and method 'onEditData'");
        target.btn_e12 = Utils.castView(view, R.id.btn_e12, "field 'btn_e12'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditData(v);
            }
        });
        // From here on, views are only assigned and get no listener, so this binding sets no click
        // handling for btn_lock, btn_remove, btn_removeall or btn_reset.
        target.btn_lock = Utils.findRequiredViewAsType(source, R.id.btn_lock, "field 'btn_lock'", Button.class);
        target.btn_remove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btn_remove'", Button.class);
        target.btn_removeall = Utils.findRequiredViewAsType(source, R.id.btn_removeall, "field 'btn_removeall'", Button.class);
        // The result is discarded, so btn_replace gets no field. The lookup still throws if the
        // layout lacks a Button with this id, so removing that view from the layout breaks the
        // whole binding.
        Utils.findRequiredViewAsType(source, R.id.btn_replace, "field 'btn_replace'", Button.class);
        target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", Button.class);
        // ScaleLinearLayout comes from the cn.gavinliu scale library; the view in the layout must
        // be that class or a subclass, or castView rejects it.
        target.ll_interpretation = Utils.findRequiredViewAsType(source, R.id.ll_interpretation, "field 'll_interpretation'", ScaleLinearLayout.class);
        // ColorPaletteView and StickerView are project classes, so renaming or moving them means
        // updating these class literals as well as the layout.
        target.color_palette = Utils.findRequiredViewAsType(source, R.id.color_palette, "field 'color_palette'", ColorPaletteView.class);
        target.et_1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et_1'", EditText.class);
        target.et_2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et_2'", EditText.class);
        target.et_3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et_3'", EditText.class);
        target.et_4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et_4'", EditText.class);
        target.et_5 = Utils.findRequiredViewAsType(source, R.id.et_5, "field 'et_5'", EditText.class);
        target.et_6 = Utils.findRequiredViewAsType(source, R.id.et_6, "field 'et_6'", EditText.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
        target.et_remark1 = Utils.findRequiredViewAsType(source, R.id.et_remark1, "field 'et_remark1'", EditText.class);
        target.et_remark2 = Utils.findRequiredViewAsType(source, R.id.et_remark2, "field 'et_remark2'", EditText.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.ht_d1 = Utils.findRequiredViewAsType(source, R.id.ht_d1, "field 'ht_d1'", HashtagView.class);
        target.ht_d2 = Utils.findRequiredViewAsType(source, R.id.ht_d2, "field 'ht_d2'", HashtagView.class);
        target.ht_d3 = Utils.findRequiredViewAsType(source, R.id.ht_d3, "field 'ht_d3'", HashtagView.class);
        target.ht_d4 = Utils.findRequiredViewAsType(source, R.id.ht_d4, "field 'ht_d4'", HashtagView.class);
        target.ht_d5 = Utils.findRequiredViewAsType(source, R.id.ht_d5, "field 'ht_d5'", HashtagView.class);
        target.ht_d6 = Utils.findRequiredViewAsType(source, R.id.ht_d6, "field 'ht_d6'", HashtagView.class);
        target.ht_e1 = Utils.findRequiredViewAsType(source, R.id.ht_e1, "field 'ht_e1'", HashtagView.class);
        // ht_e10 to ht_e12 are bound before ht_e2 only because of their text order; each lookup is
        // independent, so the order has no effect.
        target.ht_e10 = Utils.findRequiredViewAsType(source, R.id.ht_e10, "field 'ht_e10'", HashtagView.class);
        target.ht_e11 = Utils.findRequiredViewAsType(source, R.id.ht_e11, "field 'ht_e11'", HashtagView.class);
        target.ht_e12 = Utils.findRequiredViewAsType(source, R.id.ht_e12, "field 'ht_e12'", HashtagView.class);
        target.ht_e2 = Utils.findRequiredViewAsType(source, R.id.ht_e2, "field 'ht_e2'", HashtagView.class);
        target.ht_e3 = Utils.findRequiredViewAsType(source, R.id.ht_e3, "field 'ht_e3'", HashtagView.class);
        target.ht_e4 = Utils.findRequiredViewAsType(source, R.id.ht_e4, "field 'ht_e4'", HashtagView.class);
        target.ht_e5 = Utils.findRequiredViewAsType(source, R.id.ht_e5, "field 'ht_e5'", HashtagView.class);
        target.ht_e6 = Utils.findRequiredViewAsType(source, R.id.ht_e6, "field 'ht_e6'", HashtagView.class);
        target.ht_e7 = Utils.findRequiredViewAsType(source, R.id.ht_e7, "field 'ht_e7'", HashtagView.class);
        target.ht_e8 = Utils.findRequiredViewAsType(source, R.id.ht_e8, "field 'ht_e8'", HashtagView.class);
        target.ht_e9 = Utils.findRequiredViewAsType(source, R.id.ht_e9, "field 'ht_e9'", HashtagView.class);
        // iv_color_palette is stored but, unlike the btn_e buttons, gets no click listener from
        // this binding.
        target.iv_color_palette = Utils.findRequiredViewAsType(source, R.id.iv_color_palette, "field 'iv_color_palette'", ImageView.class);
        // Result discarded like btn_replace: the line only requires that an ImageView with this id
        // exists.
        Utils.findRequiredViewAsType(source, R.id.iv_erase, "field 'iv_erase'", ImageView.class);
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", ScaleLinearLayout.class);
        target.ll_family_1 = Utils.findRequiredViewAsType(source, R.id.ll_family_1, "field 'll_family_1'", ScaleLinearLayout.class);
        target.ll_family_2 = Utils.findRequiredViewAsType(source, R.id.ll_family_2, "field 'll_family_2'", ScaleLinearLayout.class);
        target.ll_society_1 = Utils.findRequiredViewAsType(source, R.id.ll_society_1, "field 'll_society_1'", ScaleLinearLayout.class);
        target.ll_society_2 = Utils.findRequiredViewAsType(source, R.id.ll_society_2, "field 'll_society_2'", ScaleLinearLayout.class);
        target.ll_sticker_control = Utils.findRequiredViewAsType(source, R.id.ll_sticker_control, "field 'll_sticker_control'", ScaleLinearLayout.class);
        target.ll_work_1 = Utils.findRequiredViewAsType(source, R.id.ll_work_1, "field 'll_work_1'", ScaleLinearLayout.class);
        target.ll_work_2 = Utils.findRequiredViewAsType(source, R.id.ll_work_2, "field 'll_work_2'", ScaleLinearLayout.class);
        // Only checks that rl_main exists and is a ScaleRelativeLayout; nothing is stored.
        Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", ScaleRelativeLayout.class);
        target.sticker_view = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'sticker_view'", StickerView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_fm = Utils.findRequiredViewAsType(source, R.id.tv_fm, "field 'tv_fm'", TextView.class);
        target.tv_dm = Utils.findRequiredViewAsType(source, R.id.tv_dm, "field 'tv_dm'", TextView.class);
        target.tv_dm1 = Utils.findRequiredViewAsType(source, R.id.tv_dm1, "field 'tv_dm1'", TextView.class);
        target.tv_dm2 = Utils.findRequiredViewAsType(source, R.id.tv_dm2, "field 'tv_dm2'", TextView.class);
        target.tv_event1 = Utils.findRequiredViewAsType(source, R.id.tv_event1, "field 'tv_event1'", TextView.class);
        target.tv_event2 = Utils.findRequiredViewAsType(source, R.id.tv_event2, "field 'tv_event2'", TextView.class);
        target.tv_event3 = Utils.findRequiredViewAsType(source, R.id.tv_event3, "field 'tv_event3'", TextView.class);
        target.tv_event4 = Utils.findRequiredViewAsType(source, R.id.tv_event4, "field 'tv_event4'", TextView.class);
        target.tv_event5 = Utils.findRequiredViewAsType(source, R.id.tv_event5, "field 'tv_event5'", TextView.class);
        target.tv_event6 = Utils.findRequiredViewAsType(source, R.id.tv_event6, "field 'tv_event6'", TextView.class);
    }

    /**
     * Clears no fields and removes no listeners, so after this call the activity keeps its view
     * references and the twelve buttons still call onEditData.
     */
    @Override
    public void unbind() {
    }
}
