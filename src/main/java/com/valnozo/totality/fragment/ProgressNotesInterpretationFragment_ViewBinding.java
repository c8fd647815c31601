/*
 * Looks up a required tv_title TextView in the given layout and ends construction by throwing, so
 * it stores nothing on the interpretation fragment; the lookup itself throws if that view is
 * missing.
 */
package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import butterknife.internal.Utils;

public class ProgressNotesInterpretationFragment_ViewBinding implements Unbinder {

	public ProgressNotesInterpretationFragment_ViewBinding(ProgressNotesInterpretationFragment target, View source) {
		TextView titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		// the fragment declares no field to receive the bound view
		throw null;
	}

	@Override
	public void unbind() {
	}
}
