/*
 * Shows plans from a Firebase query as rows with a name, a duration in days and a rupee price.
 * Tapping a row goes to a FreeTrialClickListener built with this adapter and the row's plan. Only
 * the context is kept from the constructor arguments.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.analysis.view.FreeTrialClickListener;
import app.text.Strings;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Plan;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class PlanAdapter extends FirebaseRecyclerAdapter<Plan, PlanHolder> {
    public Context context;

    /**
     * Declares no methods.
     */
    public interface Callback {

    }

    public PlanAdapter(FirebaseRecyclerOptions<Plan> options, Callback callback, Context context) {
        super(options);
        this.context = context;
    }

    /**
     * Example: a plan named Gold with duration 30 and price 499 shows "Gold - 30 Days" and 499
     * after the rupee sign. The click listener is set again on every bind, so a recycled row
     * always points at its current plan.
     */
    public void bindItem(PlanHolder holder, Plan model) {
        holder.tv_plan_name.setText(model.getName() + " - " + model.getDuration() + " Days");
        holder.tv_plan_price.setText(Strings.newBuilderFrom("\u20B9").append(model.getPrice()).toString());

        holder.rootView.setOnClickListener(new FreeTrialClickListener(this, model));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position, @NonNull Plan model) {
        bindItem(holder, model);
    }

    public PlanHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false);
        return new PlanHolder(view);
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * No action when loading completes.
     */
    @Override
    public void onDataChanged() {

    }
}
