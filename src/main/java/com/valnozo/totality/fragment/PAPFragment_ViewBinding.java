/*
 * Binds PAPFragment's rl_pap RecyclerView from the given layout by id; the lookup throws if the
 * view is missing or not a RecyclerView, and unbinding releases nothing.
 */
package com.valnozo.totality.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import butterknife.internal.Utils;

public class PAPFragment_ViewBinding implements Unbinder {

	public PAPFragment_ViewBinding(PAPFragment target, View source) {
		target.rl_pap = Utils.findRequiredViewAsType(source, R.id.rl_pap, "field 'rl_pap'", RecyclerView.class);
	}

	@Override
	public void unbind() {
	}
}
