package com.valnozo.totality.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import f.b.c;

public class PAPFragment_ViewBinding implements Unbinder {

	public PAPFragment_ViewBinding(PAPFragment target, View source) {
		target.rl_pap = c.c(source, R.id.rl_pap, "field 'rl_pap'", RecyclerView.class);
	}

}
