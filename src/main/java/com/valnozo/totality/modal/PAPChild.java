/*
 * Child-node counterpart of PAP with the same fields. getLayoutId returns the same item_pap
 * layout, so parent and child rows share one row design.
 */
package com.valnozo.totality.modal;

import com.valnozo.totality.R;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public class PAPChild implements LayoutItemType {

    public String name;
    public boolean select = false, input = false;
    public String path;

    public PAPChild() {
    }

    public PAPChild(String name, boolean select, boolean input) {
        this.name = name;
        this.select = select;
        this.input = input;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pap;
    }

}
