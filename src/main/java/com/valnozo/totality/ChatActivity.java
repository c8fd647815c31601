/*
 * Shows and sends the discussion messages stored under the current patient's chatRoom node.
 * MessageMapper parses that node's children into Message objects held in a FirebaseArray. The
 * array feeds MessageAdapter through FirebaseRecyclerOptions. Because this activity is the
 * lifecycle owner, FirebaseUI starts listening when the activity starts and stops when it stops,
 * so the list follows live changes while the screen is shown. The send icon gets a
 * SendMessageListener bound to the same node.
 */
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

import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;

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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvMessage.setLayoutManager(linearLayoutManager);
        rvMessage.setNestedScrollingEnabled(false);

        DatabaseReference chatRoomRef = AppHelper.patientsRef.child(AppHelper.getCurrentPatientKey(this)).child("chatRoom");

        // Keeps this node mirrored in the local cache even while no listener is attached, so the
        // messages can be shown from cache when the screen is reopened.
        chatRoomRef.keepSynced(true);

        MessageMapper mapper = new MessageMapper(ChatActivity.this);

        FirebaseArray<Message> snapshots = new FirebaseArray<>(chatRoomRef, mapper);

        FirebaseRecyclerOptions<Message> firebaseRecyclerOptions = new FirebaseRecyclerOptions.Builder<Message>().setSnapshotArray(snapshots).setLifecycleOwner(this).build();

        adapter = new MessageAdapter(firebaseRecyclerOptions, this);
        rvMessage.setAdapter(adapter);

        ivSend.setOnClickListener(new SendMessageListener(this, chatRoomRef));
    }
}
