/*
 * Shows steps as checkbox rows in which one position is marked as selected. bindItem checks the
 * box only at selectedPosition and tags each box with its position. StepCheckListener, built with
 * this adapter, the box and the position, handles taps.
 */
package com.valnozo.totality.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.analysis.view.SelectableViewHolder;
import app.analysis.view.StepCheckListener;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Step;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class StepAdapter extends FirebaseRecyclerAdapter<Step, SelectableViewHolder> {
    /**
     * Defaults to 0, so the first row starts checked unless a caller changes this value.
     */
    public int selectedPosition;

    protected void bindItem(SelectableViewHolder holder, Step model, int pos) {

        holder.checkBox.setTag(pos);
        holder.title.setText(model.getName());
        // Both branches set the state, because a recycled checkbox keeps the checked state from
        // the row it last showed.
        if (pos == selectedPosition) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnClickListener(new StepCheckListener(StepAdapter.this, holder.checkBox, pos));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableViewHolder holder, int position, @NonNull Step model) {

        bindItem(holder, model, position);
    }

    public SelectableViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview, parent, false);
        return new SelectableViewHolder(view);
    }


    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * Protected, so only subclasses or classes in this package can create an instance.
     */
    protected StepAdapter(FirebaseRecyclerOptions<Step> options) {

        super(options);
    }
}
