/*
 * Links each view field of SFFTActivity to the view with the matching id inside the given root.
 * The constructor looks up every field once, checks that it has the declared type, and assigns it.
 * ButterKnife's findRequiredViewAsType throws when a required id is absent from the layout, so the
 * activity layout must contain every id listed here. The string passed with each lookup names the
 * field and is used in that error message. unbind does nothing, so the fields keep their views
 * after it is called.
 */
package com.valnozo.totality;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class SFFTActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup searches only the given root, so source must be the root of the inflated
     * activity layout, which holds all eighteen ids.
     */
    public SFFTActivity_ViewBinding(SFFTActivity target, View source) {
        target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
        target.btn_remove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btn_remove'", Button.class);
        target.et_data = Utils.findRequiredViewAsType(source, R.id.et_data, "field 'et_data'", EditText.class);
        target.tv_form = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tv_form'", TextView.class);
        target.tv_function = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tv_function'", TextView.class);
        target.tv_structure = Utils.findRequiredViewAsType(source, R.id.tv_structure, "field 'tv_structure'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_form_title = Utils.findRequiredViewAsType(source, R.id.tv_form_title, "field 'tv_form_title'", TextView.class);
        target.tv_function_title = Utils.findRequiredViewAsType(source, R.id.tv_function_title, "field 'tv_function_title'", TextView.class);
        target.tv_structure_title = Utils.findRequiredViewAsType(source, R.id.tv_structure_title, "field 'tv_structure_title'", TextView.class);
        target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.spinner_list = Utils.findRequiredViewAsType(source, R.id.spinner_list, "field 'spinner_list'", Spinner.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", ScaleRelativeLayout.class);
        target.rl_structure = Utils.findRequiredViewAsType(source, R.id.rl_structure, "field 'rl_structure'", ScaleRelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
