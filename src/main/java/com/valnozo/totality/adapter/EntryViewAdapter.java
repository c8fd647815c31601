/*
 * Shows Case entries from a Firebase query as numbered cards with flag labels, an analysis toggle,
 * tags and a menu. Every bind resets the toggle text, the arrow and the tag visibility, because
 * holders are recycled. The toggle, arrow, tag-selection and menu listeners all receive this
 * adapter and the bound model. Holders are built with the shared StepStore so that tags can be
 * translated.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.shared.common.util.StepStore;
import app.analysis.view.AnalysisArrowListener;
import app.analysis.view.AnalysisToggleListener;
import app.analysis.view.EntryMenuListener;
import app.analysis.view.FilterListener;
import app.analysis.view.TagSelectionListener;

import com.firebase.ui.database.FirebaseRecyclerOptions;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Case;
import com.firebase.ui.database.FirebaseRecyclerAdapter;

public class EntryViewAdapter extends FirebaseRecyclerAdapter<Case, EntryViewHolder> {

    public FilterListener listener;
    public Context context;
    /**
     * When it is non-empty, titles use each case's stored position instead of its adapter
     * position.
     */
    public String filterString = "";

    public StepStore translator;

    public EntryViewAdapter(FirebaseRecyclerOptions<Case> options, FilterListener listener, Context context, String filterString, StepStore translator) {
        super(options);
        this.listener = listener;
        this.context = context;
        this.filterString = filterString;
        this.translator = translator;

        Log.w("stepHashMap", "stepHashMap adapter size - " + translator.stepMap.size());

    }

    @Override
    public void onBindViewHolder(EntryViewHolder holder, int position, final Case model) {

        // Each flag on the model shows or hides its own label. The analysed flag switches between
        // the analysis area and the non-analysed label.
        holder.ll_show_symptoms.setVisibility(model.isAnalysed() ? View.VISIBLE : View.GONE);
        holder.tv_non_analysed.setVisibility(model.isAnalysed() ? View.GONE : View.VISIBLE);
        holder.tv_pdf.setVisibility(model.isPdf() ? View.VISIBLE : View.GONE);
        holder.tv_sfft.setVisibility(model.isSfft() ? View.VISIBLE : View.GONE);
        holder.tv_lst.setVisibility(model.isLst() ? View.VISIBLE : View.GONE);
        holder.tv_cr.setVisibility(model.isCr() ? View.VISIBLE : View.GONE);
        holder.tv_key_event.setVisibility(model.isKeyEvent() ? View.VISIBLE : View.GONE);
        holder.tv_removed.setVisibility(model.isHideEvaluation() ? View.VISIBLE : View.GONE);
        holder.tv_show_symptoms.setText("Show Analysis");
        holder.arrow.setImageResource(R.drawable.arrow_down);

        // With a filter, a case stored at position 4 is titled "5." even when it is the first item
        // shown. Without a filter, the adapter position is used.
        if (filterString.length() > 0) {
            holder.tv_title.setText((model.getPosition() + 1) + ". " + model.getName());
        } else {
            holder.tv_title.setText(position + 1 + ". " + model.getName());
        }


        holder.tv_show_symptoms.setOnClickListener(new AnalysisToggleListener(this, holder, model));
        holder.ll_show_symptoms.setOnClickListener(new AnalysisArrowListener(this, holder, model));
        // Old tag listeners are removed first so that a recycled holder does not fire a listener
        // registered for a previous model.
        holder.hashtagView.removeListeners();
        holder.hashtagView.addOnTagSelectListener(new TagSelectionListener(this, model));
        holder.iv_more.setOnClickListener(new EntryMenuListener(this, model, holder, position));
        // Tags start hidden on every bind and are shown only through the listeners set above.
        holder.hashtagView.setVisibility(View.GONE);
        holder.tv_show_symptoms.setText("Show Analysis");

        Log.w("isKeyEvent", "loaded - true is Empty  -" + TextUtils.isEmpty(filterString) + " filterString - " + filterString);
    }

    @Override
    public EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent);
    }

    public EntryViewHolder inflateHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View v = inflater.inflate(R.layout.item_entry, parent, false);
        // Passes the translator so the holder can translate tag text in showHashtags.
        EntryViewHolder holder = new EntryViewHolder(v, translator);

        return holder;
    }
}
