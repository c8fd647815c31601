/*
 * Finds the two plan text views by id in the row and assigns them to the holder, throwing if
 * either view is missing or has another type. unbind releases nothing.
 */
package com.valnozo.totality.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnozo.totality.R;

public class PlanHolder_ViewBinding implements Unbinder {
	public PlanHolder_ViewBinding(PlanHolder target, View source) {
		target.tv_plan_name = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tv_plan_name'", TextView.class);
		target.tv_plan_price = Utils.findRequiredViewAsType(source, R.id.tv_plan_price, "field 'tv_plan_price'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}
