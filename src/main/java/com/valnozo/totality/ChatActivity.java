package com.valnozo.totality;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseConnectivityActivity;
import app.listeners.MessageMapper;
import app.listeners.SendMessageListener;
import app.util.AppHelper;

import b.h.a.b.b_2;
import b.h.a.b.c;
import b.k.c.o.e_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.adapter.MessageAdapter;
import com.valnozo.totality.modal.Message;

public class ChatActivity extends BaseConnectivityActivity {

    @BindView(R.id.rvMessage)
    public RecyclerView rvMessage;
    @BindView(R.id.etMessage)
    public EditText etMessage;
    @BindView(R.id.ivSend)
    public ImageView ivSend;
    public MessageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        setupToolbar("Discussion (" + AppHelper.getCurrentPatient(ChatActivity.this).getName() + ")", true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
        rvMessage.setLayoutManager(linearLayoutManager);
        rvMessage.setNestedScrollingEnabled(false);

        e_2 patientRef = AppHelper.patientsRef.o(AppHelper.getCurrentPatientKey(this)).o("chatRoom");

        patientRef.g(true);

        MessageMapper mapper = new MessageMapper(ChatActivity.this);

        b_2 options = new b_2<>(patientRef, mapper);

        c<Message> firebaseRecyclerOptions = new c<>(options, this, null);

        adapter = new MessageAdapter(firebaseRecyclerOptions, this);
        rvMessage.setAdapter(adapter);

        ivSend.setOnClickListener(new SendMessageListener(this, patientRef));
    }
}
