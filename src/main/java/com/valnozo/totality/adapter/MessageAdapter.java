package com.valnozo.totality.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.analysis.view.MessageViewHolder;
import app.util.AppHelper;
import b.k.c.l.y.a0;
import b.k.c.o.e_2;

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


    protected void bindItem(MessageViewHolder holder, Message model, e_2 ref) {
        TextView timeView;
        // messages written by the signed-in user use the sent layout
        if (model.getName().equals(((a0) AppHelper.getCurrentUser()).d.h)) {
            holder.receivedLayout.setVisibility(View.GONE);
            holder.sentLayout.setVisibility(View.VISIBLE);
            holder.sentMessageText.setText(model.getMessage());
            timeView = holder.sentTimeText;
        } else {
            holder.receivedLayout.setVisibility(View.VISIBLE);
            holder.sentLayout.setVisibility(View.GONE);
            holder.messageText.setText(model.getMessage());
            holder.nameText.setText(model.getName());
            timeView = holder.timeText;
        }
        timeView.setText(AppHelper.formatTimestamp(model.getTimestampCreatedLong()));
    }

}
