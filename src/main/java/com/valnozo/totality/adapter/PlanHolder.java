/*
 * Holds one plan row: its root view, which receives the click listener, and its name and price
 * text views, which ButterKnife binds by id in the constructor.
 */
package com.valnozo.totality.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;

public class PlanHolder extends RecyclerView.ViewHolder {
    public View rootView;
    @BindView(R.id.tv_plan_name)
    public TextView tv_plan_name;

    @BindView(R.id.tv_plan_price)
    public TextView tv_plan_price;

    public PlanHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);

    }
}
