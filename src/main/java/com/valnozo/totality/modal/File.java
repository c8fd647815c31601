/*
 * Represents a file node for the tree view, holding path, name, and select and input flags;
 * getLayoutId returns item_file, so files render with their own layout, separate from Dir nodes.
 */
package com.valnozo.totality.modal;

import com.valnozo.totality.R;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public class File implements LayoutItemType {
    public String name,path;
    public boolean select=false,input=false;

    public File(String path, String name, boolean select, boolean input) {
        this.path = path;
        this.name = name;
        this.select = select;
        this.input = input;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_file;
    }
}
