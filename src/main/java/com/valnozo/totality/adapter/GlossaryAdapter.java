/*
 * Shows glossary entries from a Firebase query, each with an HTML title, optional HTML content and
 * a nested sublist that GlossaryHolder builds. After each batch of data changes it reports the
 * shown row count to a CountListener. It uses the filterable base adapter with a full copy of the
 * data.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppHelper;
import app.core.base.util.CountListener;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Glossary;

public class GlossaryAdapter extends FirebaseRecyclerAdapter<Glossary, GlossaryHolder> {

    public Context context;
    public CountListener countListener;

    public GlossaryAdapter(FirebaseRecyclerOptions<Glossary> glossaryOptions, CountListener countListener, Context context) {
        super(glossaryOptions, true);
        this.context = context;
        this.countListener = countListener;
    }

    @Override
    public GlossaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateGlossaryHolder(parent);
    }

    public GlossaryHolder inflateGlossaryHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_glossary, parent, false);
        return new GlossaryHolder(view, context);
    }

    @Override
    public void bindViewHolder(GlossaryHolder holder, int position, Glossary model) {
        bindGlossary(holder, model);
    }

    public void bindGlossary(GlossaryHolder holder, Glossary glossary) {
        AppHelper.setHtmlText(holder.tv_title, glossary.getTitle());
        // Empty content hides the text view, so a recycled row does not show the previous entry's
        // content.
        if (!TextUtils.isEmpty(glossary.getContent())) {
            holder.tv_content.setVisibility(View.VISIBLE);
            AppHelper.setHtmlText(holder.tv_content, glossary.getContent());
        } else holder.tv_content.setVisibility(View.GONE);
        // Views from the row's previous entry are removed before the sublist is rebuilt, or they
        // would stack up.
        holder.ll_sublist.removeAllViewsInLayout();
        holder.populateSublist(glossary, holder.ll_sublist);
    }

    @Override
    public void onDataChanged() {
        // getItemCount counts the shown rows, so a filtered list reports its narrowed size.
        countListener.onCountChanged(getItemCount());
    }
}
