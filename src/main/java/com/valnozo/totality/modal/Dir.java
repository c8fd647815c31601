/*
 * Represents a directory node for the recyclertreeview library, carrying path, name, select, radio
 * and input flags, a nesting level and a list of other Dir objects held in singleChoose.
 */
package com.valnozo.totality.modal;

import com.valnozo.totality.R;

import java.util.ArrayList;
import java.util.List;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public class Dir implements LayoutItemType {
    public String name,path;
    public boolean select=false,radio = false,input = false;
    public int level=1;
    public List<Dir> singleChoose = new ArrayList<>();

    /**
     * Every field except singleChoose is overwritten here, so only singleChoose keeps its
     * initializer, an empty list.
     */
    public Dir(String path, String name, boolean select, boolean radio, boolean input, int level) {
        this.path = path;
        this.name = name;
        this.select = select;
        this.radio = radio;
        this.input = input;
        this.level = level;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dir;
    }

    public List<Dir> getSingleChoose() {
        return singleChoose;
    }

    public void setSingleChoose(List<Dir> singleChoose) {
        this.singleChoose = singleChoose;
    }
}
