/*
 * Fills GlossaryHolder's five view fields by looking up each id in the row view. ButterKnife.bind
 * in the holder's constructor finds this class by its name, and findRequiredViewAsType throws if a
 * view is missing or has another type.
 */
package com.valnozo.totality.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.R;

import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

public class GlossaryHolder_ViewBinding implements Unbinder {
    public GlossaryHolder_ViewBinding(GlossaryHolder target, View source) {
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.expandable_layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandable_layout'", ExpandableLayout.class);
        target.ll_sublist = Utils.findRequiredViewAsType(source, R.id.ll_sublist, "field 'll_sublist'", ScaleLinearLayout.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    }

    /**
     * Unbinding does nothing, so the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
