/*
 * Shows Kent repertory entries from a Firebase query. Each row gets the main section as its title,
 * the sub section as its subtitle, up to three tag lists, and a menu listener on its more icon. It
 * extends FirebaseUI's own FirebaseRecyclerAdapter rather than the local one, so it has no text
 * filter and binds rows through the library's onBindViewHolder.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.analysis.view.KentRepMenuListener;
import app.analysis.view.PropertyViewHolder;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.KentRep;

public class KentRepAdapter extends com.firebase.ui.database.FirebaseRecyclerAdapter<KentRep, PropertyViewHolder> {

    public Context context;
    /**
     * Set from the constructor, so the default holds only until then; this class does not read it.
     */
    public String category = "general";

    public KentRepAdapter(FirebaseRecyclerOptions<KentRep> options, Context context, String category) {
        super(options);
        this.context = context;
        this.category = category;
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateKentRepHolder(parent);
    }

    public PropertyViewHolder inflateKentRepHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_kent_rep, parent, false);
        return new PropertyViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(PropertyViewHolder holder, int position, KentRep model) {
        bindRep(holder, model);
    }

    public void bindRep(PropertyViewHolder holder, KentRep rep) {
        holder.titleView.setText(rep.getSection_main());
        // Cleared first so a recycled row does not keep the previous entry's subtitle when this
        // one has none.
        holder.subtitleView.setText("");
        if (!TextUtils.isEmpty(rep.getSection_sub())) {
            holder.subtitleView.setText(rep.getSection_sub());
        }

        // Each tag view is reset to an empty list and filled only when the entry has tags and a
        // non-empty matching prp value; an entry with tags but an empty prp_1 shows none in the
        // first row.
        holder.propertyTags1.setData(new ArrayList<String>());
        if (rep.getList_p1().size() > 0
                && !TextUtils.isEmpty(rep.getPrp_1())) {
            holder.propertyTags1.setData(rep.getList_p1());
        }

        holder.propertyTags2.setData(new ArrayList<String>());
        if (rep.getList_p2().size() > 0
                && !TextUtils.isEmpty(rep.getPrp_2())) {
            holder.propertyTags2.setData(rep.getList_p2());
        }

        holder.propertyTags3.setData(new ArrayList<String>());
        if (rep.getList_p3().size() > 0
                && !TextUtils.isEmpty(rep.getPrp_3())) {
            holder.propertyTags3.setData(rep.getList_p3());
        }

        // The menu listener is given the adapter, the holder and the row's model.
        holder.moreIcon.setOnClickListener(new KentRepMenuListener(this, holder, rep));
    }
}
