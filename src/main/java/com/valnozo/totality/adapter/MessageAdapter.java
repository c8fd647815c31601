/*
 * Binds chat messages from a Firebase query into rows that show either a sent bubble or a received
 * bubble. onBindViewHolder passes the model and its database reference to bindItem. bindItem picks
 * the side by comparing the sender name with the signed-in user's phone number, then fills that
 * side's body and timestamp.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.analysis.view.MessageViewHolder;
import app.util.AppHelper;
import com.google.firebase.database.DatabaseReference;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Message;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class MessageAdapter extends FirebaseRecyclerAdapter<Message, MessageViewHolder> {

    public Context context;

    public MessageAdapter(FirebaseRecyclerOptions<Message> options, Context context) {
        super(options);
        this.context = context;


    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position, @NonNull Message model) {
        bindItem(holder, model, getRef(position));
    }


    public MessageViewHolder createViewHolder(@NonNull ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view, context);
    }


    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }


    /**
     * Only one of the two layouts is visible in a row. Both visibilities are set on every bind
     * because a recycled holder may last have shown the other side. The message name must be
     * non-null, because equals is called on it.
     */
    protected void bindItem(MessageViewHolder holder, Message model, DatabaseReference ref) {
        TextView timeView;
        // messages written by the signed-in user use the sent layout
        if (model.getName().equals(AppHelper.getAuthUserInfo().getPhoneNumber())) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.rightBody.setText(model.getMessage());
            timeView = holder.rightTimestamp;
        } else {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftBody.setText(model.getMessage());
            // Only received messages show the sender's name.
            holder.nameView.setText(model.getName());
            timeView = holder.leftTimestamp;
        }
        // The time goes into the timestamp view of whichever side was chosen, formatted by
        // AppHelper.formatTimeAgo from the creation time in its long form.
        timeView.setText(AppHelper.formatTimeAgo(model.getTimestampCreatedLong()));
    }

}
