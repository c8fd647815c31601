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
import b.k.c.o.e_2;
import b.k.c.o.m_2;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.PAPEntry;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import java.util.ArrayList;

public class LSTMentalStateAdapter extends FirebaseRecyclerAdapter<PAPEntry, AnalysisViewHolder> {
    public Context context;
    public m_2 firebase;

    public ArrayList<Case> cases = new ArrayList<>();
    public AnalysisHost callback = null;

    public LSTMentalStateAdapter(FirebaseRecyclerOptions<PAPEntry> options, AnalysisHost callback, m_2 firebase, ArrayList<Case> cases, Context context) {
        super(options);
        this.context = context;
        this.cases = cases;
        this.callback = callback;
        this.firebase = firebase;

    }

    @Override
    public void onBindViewHolder(@NonNull AnalysisViewHolder holder, int position, @NonNull PAPEntry model) {
        bindItem(holder, model);
    }


    public AnalysisViewHolder createViewHolder(@NonNull ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mental_state, parent, false);
        return new AnalysisViewHolder(view, callback, this.firebase, this.cases, this.context);
    }


    @Override
    public AnalysisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onDataChanged() {
    }

    public void bindItem(AnalysisViewHolder holder, PAPEntry model) {
        holder.dataText.setText(model.getData());
        holder.deleteView.setOnClickListener(new PapDeleteClickListener(holder, model));
        if (model.recordKey != null) {
            m_2 query = AppHelper.database.c();
            // reference string of the root path followed by the record key
            String recordUrl = new e_2(query.a_5, new b.k.c.o.w.m_2("")) + model.recordKey;
            AppHelper.database.d(recordUrl).b(new PapEntryBinder(holder, model));
        } else {
            Log.w("mental state", Strings.newBuilderFrom("remove lst data - ").append(model.getKey()).toString());
        }

        // quoted text is styled by the rating
        if (!TextUtils.isEmpty(model.getData())) {
            holder.quotedText.setText(Strings.newBuilderFrom("\"").append(model.getData()).append("\"").toString());
            if (model.getRating() == 1) {
                holder.quotedText.setTypeface(null, Typeface.NORMAL);
                holder.quotedText.setText(holder.quotedText.getText().toString().toLowerCase());
            } else if (model.getRating() == 2) {
                holder.quotedText.setTypeface(null, Typeface.ITALIC);
                holder.quotedText.setText(holder.quotedText.getText().toString().toLowerCase());
            } else if (model.getRating() == 3) {
                holder.quotedText.setTypeface(null, Typeface.NORMAL);
                holder.quotedText.setText(holder.quotedText.getText().toString().toUpperCase());
            }
        } else {
            holder.quotedText.setText("");
        }

        if (model.getRating() == 0) {
            holder.ratingText.setVisibility(View.GONE);
        } else {
            holder.ratingText.setVisibility(View.VISIBLE);
            holder.ratingText.setText(String.valueOf(model.getRating()));
            if (model.getRating() == 1) {
                holder.dataText.setTypeface(null, Typeface.NORMAL);
                holder.dataText.setText(holder.dataText.getText().toString().toLowerCase());
            } else if (model.getRating() == 2) {
                holder.dataText.setTypeface(null, Typeface.ITALIC);
                holder.dataText.setText(holder.dataText.getText().toString().toLowerCase());
            } else if (model.getRating() == 3) {
                holder.dataText.setTypeface(null, Typeface.NORMAL);
                holder.dataText.setText(holder.dataText.getText().toString().toUpperCase());
            }
        }

        // 1-based position of the entry's case in the case list, 0 when not found
        holder.caseNumber = 0;
        for (int i = 0; i < holder.cases.size(); i++) {
            if (holder.cases.get(i).getCaseKey().equals(model.getCaseKey())) {
                holder.caseNumber = i + 1;
                break;
            }
        }
        if (!TextUtils.isEmpty(model.getCaseKey())) {
            AppHelper.casesReference(holder.caseOwner).o(model.getCaseKey()).b(new CaseLookupCallback(holder, model));
        } else {
            holder.bindCase(model, false);
        }
    }
}
