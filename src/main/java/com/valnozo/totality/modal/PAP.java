package com.valnozo.totality.modal;

import com.valnozo.totality.R;

import p.a.a.a;

public class PAP implements a {
    public String name;
    public boolean select = false, input = false;
    public String path;

    public PAP() {
    }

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
