package com.valnozo.totality;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseConnectivityActivity;
import app.listeners.TransactionMapper;
import app.util.AppHelper;

import b.h.a.b.b_2;
import b.h.a.b.c;
import b.k.c.l.y.a0;
import b.k.c.o.m_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.adapter.TransactionAdapter;
import com.valnozo.totality.modal.Transaction;

public class TransactionActivity extends BaseConnectivityActivity {

    public TransactionAdapter adapter;

    @BindView
    public RecyclerView rv_transaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        ButterKnife.bind(this);
        setupToolbar("Payment History", true);

        rv_transaction.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));

        m_2 q = AppHelper.transactionsRef
                .h("uid").d(((a0) AppHelper.getAuthUserInfo()).d.c);

        b_2 snapshots = new b_2<>(q, new TransactionMapper(this));
        c<Transaction> options = new c<>(snapshots, this, null);

        adapter = new TransactionAdapter(options, this);
        rv_transaction.setAdapter(adapter);
    }
}
