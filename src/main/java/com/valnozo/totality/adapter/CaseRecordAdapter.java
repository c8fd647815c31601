/*
 * Shows PAPEntry records in a Firebase-backed list, one CaseAnalysisViewHolder per record.
 * bindRecord fills the name and comment, styles both by rating, and wires a delete listener. It
 * resolves the record's key path with a one-time read handled by NameLookupCallback, and it loads
 * the linked case through AnalysisCaseCallback, or binds the analysis directly when the record has
 * no case. Every holder shares the adapter's cases list and context.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import app.analysis.view.AnalysisCaseCallback;
import app.analysis.view.CaseAnalysisViewHolder;
import app.analysis.view.NameLookupCallback;
import app.analysis.view.RecordClickListener;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.PAPEntry;
import com.firebase.ui.database.FirebaseRecyclerAdapter;

import java.util.ArrayList;

public class CaseRecordAdapter extends FirebaseRecyclerAdapter<PAPEntry, CaseAnalysisViewHolder> {

    public Context context;

    /**
     * This is the list passed to the constructor, not a copy. Each holder gets it to work out its
     * selectedIndex.
     */
    public ArrayList<Case> cases = new ArrayList<>();

    public CaseRecordAdapter(FirebaseRecyclerOptions<PAPEntry> options, ArrayList<Case> cases, Context context) {
        super(options);

        this.context = context;
        this.cases = cases;
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onBindViewHolder(CaseAnalysisViewHolder holder, int position, PAPEntry record) {
        bindRecord(holder, record);
    }

    public void bindRecord(CaseAnalysisViewHolder holder, PAPEntry record) {

        holder.nameText.setText(record.getData());

        holder.deleteIcon.setOnClickListener(new RecordClickListener(holder, record));

        // A record without a recordKey is deleted from the PAP node under its own key while it is
        // still being bound.
        if (record.recordKey != null) {
            DatabaseReference root = AppHelper.database.getReference();
            // the record key is a path below the database root URL
            final DatabaseReference dbRef = AppHelper.database.getReferenceFromUrl(root.getRoot() + record.recordKey);

            dbRef.addListenerForSingleValueEvent(new NameLookupCallback(holder, record));
        } else {
            AppHelper.getPapRef(holder.context).child(record.getKey()).removeValue();
        }

        if (!TextUtils.isEmpty(record.getData())) {
            holder.commentText.setText("\"" + record.getData() + "\"");

            // Rating 1 gives normal lowercase, 2 gives italic lowercase, and 3 gives normal
            // uppercase. Any other rating keeps the typeface left from an earlier bind of this
            // view.
            if (record.getRating() == 1) {
                holder.commentText.setTypeface(null, Typeface.NORMAL);
                holder.commentText.setText(holder.commentText.getText().toString().toLowerCase());
            } else if (record.getRating() == 2) {
                holder.commentText.setTypeface(null, Typeface.ITALIC);
                holder.commentText.setText(holder.commentText.getText().toString().toLowerCase());
            } else if (record.getRating() == 3) {
                holder.commentText.setTypeface(null, Typeface.NORMAL);
                holder.commentText.setText(holder.commentText.getText().toString().toUpperCase());
            }

        } else {
            holder.commentText.setText("");
        }

        // Rating 0 hides the badge. Any other rating shows its number, for example "2", and styles
        // the name the same way as the comment.
        if (record.getRating() == 0) {
            holder.badgeText.setVisibility(View.GONE);
        } else {
            holder.badgeText.setVisibility(View.VISIBLE);
            holder.badgeText.setText(String.valueOf(record.getRating()));

            if (record.getRating() == 1) {
                holder.nameText.setTypeface(null, Typeface.NORMAL);
                holder.nameText.setText(holder.nameText.getText().toString().toLowerCase());
            } else if (record.getRating() == 2) {
                holder.nameText.setTypeface(null, Typeface.ITALIC);
                holder.nameText.setText(holder.nameText.getText().toString().toLowerCase());
            } else if (record.getRating() == 3) {
                holder.nameText.setTypeface(null, Typeface.NORMAL);
                holder.nameText.setText(holder.nameText.getText().toString().toUpperCase());
            }
        }

        // Stores the one-based position of the matching case in holder.cases, or 0 when none
        // matches. A match at index 2 gives 3.
        holder.selectedIndex = 0;
        for (int i = 0; i < holder.cases.size(); i++) {
            if (holder.cases.get(i).getCaseKey().equals(record.getCaseKey())) {
                holder.selectedIndex = i + 1;
                break;
            }
        }

        // Holders can be recycled, so the analysis is always bound here, either through the case
        // callback or directly.
        if (!TextUtils.isEmpty(record.getCaseKey())) {
            AppHelper.getCasesRef(holder.context).child(record.getCaseKey()).addListenerForSingleValueEvent(new AnalysisCaseCallback(holder, record));
        } else {
            holder.bindAnalysis(record, false);
        }
    }

    public CaseAnalysisViewHolder inflateHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View v = inflater.inflate(R.layout.item_case_record, parent, false);
        // Each holder gets the adapter's shared cases list and context, not the parent's context.
        CaseAnalysisViewHolder holder = new CaseAnalysisViewHolder(v, cases, context);

        return holder;
    }

    @Override
    public CaseAnalysisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent);
    }
}
