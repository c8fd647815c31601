/*
 * Shows a live list of PAPEntry records as mental-state rows, with each row styled by the entry's
 * rating and linked to a case. The Firebase UI base class supplies each model. onBindViewHolder
 * hands it to bindItem, which fills the text fields at once and starts up to two one-shot database
 * reads; their listeners, PapEntryBinder and CaseLookupCallback, finish the row after bindItem
 * returns. The callback, query, case list and context given to the constructor are passed on to
 * every view holder, so the adapter and all holders refer to the same case list object.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.analysis.view.AnalysisHost;
import app.analysis.view.AnalysisViewHolder;
import app.analysis.view.CaseLookupCallback;
import app.analysis.view.PapDeleteClickListener;
import app.analysis.view.PapEntryBinder;
import app.text.Strings;
import app.util.AppHelper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.PAPEntry;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import java.util.ArrayList;

public class LSTMentalStateAdapter extends FirebaseRecyclerAdapter<PAPEntry, AnalysisViewHolder> {
    public Context context;
    public Query cellRef;

    /**
     * Replaced in the constructor by the caller's list. bindItem reads it back through
     * holder.cases to find the entry's case position.
     */
    public ArrayList<Case> cases = new ArrayList<>();
    public AnalysisHost callback = null;

    public LSTMentalStateAdapter(FirebaseRecyclerOptions<PAPEntry> options, AnalysisHost callback, Query cellRef, ArrayList<Case> cases, Context context) {
        super(options);
        this.context = context;
        this.cases = cases;
        this.callback = callback;
        this.cellRef = cellRef;

    }

    @Override
    public void onBindViewHolder(@NonNull AnalysisViewHolder holder, int position, @NonNull PAPEntry model) {
        bindItem(holder, model);
    }


    /**
     * Inflates the mental-state row without attaching it, because RecyclerView attaches rows
     * itself. The holder receives the adapter's callback, query, case list and context.
     */
    public AnalysisViewHolder createViewHolder(@NonNull ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mental_state, parent, false);
        return new AnalysisViewHolder(view, callback, this.cellRef, this.cases, this.context);
    }


    @Override
    public AnalysisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * Overrides the base hook with no action, so a finished load changes nothing beyond the rows
     * themselves.
     */
    @Override
    public void onDataChanged() {
    }

    /**
     * Fills a row in a fixed order: the name and delete action, a one-shot record lookup, the
     * quoted comment, the badge, the case index, then either the case lookup or a direct
     * bindAnalysis. Both lookups report through listeners that run after this method returns.
     */
    public void bindItem(AnalysisViewHolder holder, PAPEntry model) {
        holder.nameText.setText(model.getData());
        holder.deleteIcon.setOnClickListener(new PapDeleteClickListener(holder, model));
        // An entry with no record key skips the record lookup and only logs a warning with its
        // entry key; the rest of the row is still bound.
        if (model.recordKey != null) {
            DatabaseReference root = AppHelper.database.getReference();
            // reference string of the root path followed by the record key
            String recordUrl = root.getRoot() + model.recordKey;
            AppHelper.database.getReferenceFromUrl(recordUrl).addListenerForSingleValueEvent(new PapEntryBinder(holder, model));
        } else {
            Log.w("mental state", Strings.newBuilderFrom("remove lst data - ").append(model.getKey()).toString());
        }

        // quoted text is styled by the rating
        if (!TextUtils.isEmpty(model.getData())) {
            holder.commentText.setText(Strings.newBuilderFrom("\"").append(model.getData()).append("\"").toString());
            // Ratings 1 and 2 lowercase the quoted text, and 2 also sets italic; rating 3
            // uppercases it. For example, data Calm with rating 3 shows "CALM" in quotes. Any
            // other rating keeps the quoted text as written and leaves whatever typeface the
            // recycled view had from its last binding.
            if (model.getRating() == 1) {
                holder.commentText.setTypeface(null, Typeface.NORMAL);
                holder.commentText.setText(holder.commentText.getText().toString().toLowerCase());
            } else if (model.getRating() == 2) {
                holder.commentText.setTypeface(null, Typeface.ITALIC);
                holder.commentText.setText(holder.commentText.getText().toString().toLowerCase());
            } else if (model.getRating() == 3) {
                holder.commentText.setTypeface(null, Typeface.NORMAL);
                holder.commentText.setText(holder.commentText.getText().toString().toUpperCase());
            }
        } else {
            holder.commentText.setText("");
        }

        // Rating 0 hides the badge. Any other value, including negative values or values above 3,
        // shows the badge with that number, but only 1 to 3 restyle the name the same way as the
        // comment.
        if (model.getRating() == 0) {
            holder.badgeText.setVisibility(View.GONE);
        } else {
            holder.badgeText.setVisibility(View.VISIBLE);
            holder.badgeText.setText(String.valueOf(model.getRating()));
            if (model.getRating() == 1) {
                holder.nameText.setTypeface(null, Typeface.NORMAL);
                holder.nameText.setText(holder.nameText.getText().toString().toLowerCase());
            } else if (model.getRating() == 2) {
                holder.nameText.setTypeface(null, Typeface.ITALIC);
                holder.nameText.setText(holder.nameText.getText().toString().toLowerCase());
            } else if (model.getRating() == 3) {
                holder.nameText.setTypeface(null, Typeface.NORMAL);
                holder.nameText.setText(holder.nameText.getText().toString().toUpperCase());
            }
        }

        // 1-based position of the entry's case in the case list, 0 when not found
        holder.selectedIndex = 0;
        // Example: cases keyed A, B, C and an entry keyed B give selectedIndex 2, and the first
        // match wins. Each case key must be non-null, because equals is called on it.
        for (int i = 0; i < holder.cases.size(); i++) {
            if (holder.cases.get(i).getCaseKey().equals(model.getCaseKey())) {
                holder.selectedIndex = i + 1;
                break;
            }
        }
        // With a case key, CaseLookupCallback finishes the row after the one-shot read of that
        // case. With a null or empty key, bindAnalysis runs at once with false.
        if (!TextUtils.isEmpty(model.getCaseKey())) {
            AppHelper.getCasesRef(holder.context).child(model.getCaseKey()).addListenerForSingleValueEvent(new CaseLookupCallback(holder, model));
        } else {
            holder.bindAnalysis(model, false);
        }
    }
}
