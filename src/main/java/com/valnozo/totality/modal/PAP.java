/*
 * Node content for a recycler tree view: getLayoutId tells the tree adapter which row layout to
 * inflate for it.
 */
package com.valnozo.totality.modal;

import com.valnozo.totality.R;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public class PAP implements LayoutItemType {
    public String name;
    public boolean select = false, input = false;
    public String path;

    public PAP() {
    }

    /**
     * path is not set here and stays null.
     */
    public PAP(String name, boolean select, boolean input) {
        this.name = name;
        this.select = select;
        this.input = input;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pap;
    }
}
