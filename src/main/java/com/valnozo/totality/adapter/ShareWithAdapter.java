/*
 * Lists the users a patient is shared with. For each row, bindItem starts a one-shot read of that
 * user under the users node, and ShareWithBinder fills the row from the result. It also gives the
 * more icon a ShareWithMenuListener that holds the context, the patient key and the entry.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.analysis.view.ShareWithBinder;
import app.analysis.view.ShareWithMenuListener;
import app.util.AppHelper;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.ShareWith;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class ShareWithAdapter extends FirebaseRecyclerAdapter<ShareWith, ShareWithHolder> {
    public Context context;
    /**
     * Passed to every row's menu listener.
     */
    public String patientKey = "";

    public ShareWithAdapter(FirebaseRecyclerOptions<ShareWith> options, Context context, String patientKey) {
        super(options);
        this.context = context;
        this.patientKey = patientKey;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareWithHolder holder, int position, @NonNull ShareWith model) {
        bindItem(holder, model);
    }

    public ShareWithHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_with, parent, false);
        return new ShareWithHolder(view);
    }

    @Override
    public ShareWithHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * The share-with value is used as a child key under usersRef, so it must be a non-null, valid
     * database path. The user read completes after this method returns.
     */
    public void bindItem(ShareWithHolder holder, ShareWith model) {
        AppHelper.usersRef.child(model.getShareWith()).addListenerForSingleValueEvent(new ShareWithBinder(holder, model));
        holder.iv_more.setOnClickListener(new ShareWithMenuListener(holder, context, patientKey, model));
    }

}
