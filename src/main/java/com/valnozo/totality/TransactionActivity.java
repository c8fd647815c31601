/*
 * Lists the signed-in user's payment history in a vertical RecyclerView. It queries the
 * transactions node for entries whose uid matches the current user, turns the snapshots into
 * Transaction objects through TransactionMapper inside a FirebaseArray, and hands them to
 * TransactionAdapter through FirebaseRecyclerOptions tied to this activity's lifecycle.
 */
package com.valnozo.totality;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseConnectivityActivity;
import app.listeners.TransactionMapper;
import app.util.AppHelper;

import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.Query;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.adapter.TransactionAdapter;
import com.valnozo.totality.modal.Transaction;

public class TransactionActivity extends BaseConnectivityActivity {

    public TransactionAdapter adapter;

    @BindView(R.id.rv_transaction)
    public RecyclerView rv_transaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        ButterKnife.bind(this);
        setupToolbar("Payment History", true);

        rv_transaction.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The filter is on the uid child, so only the current user's transactions are fetched. An
        // authenticated user is required here.
        Query q = AppHelper.transactionsRef
                .orderByChild("uid").equalTo(AppHelper.getAuthUserInfo().getUid());

        FirebaseArray snapshots = new FirebaseArray<>(q, new TransactionMapper(this));
        // With the activity as lifecycle owner, FirebaseUI starts listening on start and stops on
        // stop, so no explicit startListening or stopListening call appears here.
        FirebaseRecyclerOptions<Transaction> options = new FirebaseRecyclerOptions.Builder<Transaction>().setSnapshotArray(snapshots).setLifecycleOwner(this).build();

        adapter = new TransactionAdapter(options, this);
        rv_transaction.setAdapter(adapter);
    }
}
