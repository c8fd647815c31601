package com.valnozo.totality;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import f.b.c;

public class ChatActivity_ViewBinding implements Unbinder {
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        target.rvMessage = c.c(source, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
        target.etMessage = c.c(source, R.id.etMessage, "field 'etMessage'", EditText.class);
        target.ivSend = c.c(source, R.id.ivSend, "field 'ivSend'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
