package com.valnozo.totality;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.BaseConnectivityActivity;
import app.listeners.GlossaryRefreshListener;
import app.util.AppHelper;
import app.util.CrashHandler;
import app.core.common.util.DataLoadListener;

import b.h.a.b.c;
import b.h.a.b.e_2;
import b.k.c.o.m_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.adapter.GlossaryAdapter;
import com.valnozo.totality.modal.Glossary;
import com.valnozo.totality.utils.CoolLayoutManager;

public class GlossaryActivity extends BaseConnectivityActivity implements DataLoadListener {


    @BindView(R.id.rv_glossary)
    public RecyclerView recyclerView;

    @BindView(R.id.refresh)
    public SwipeRefreshLayout refresh;

    public GlossaryAdapter adapter;

    public boolean loaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_glossary);
        setupToolbar("Glossary", true);
        ButterKnife.bind(this);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshGlossary(GlossaryActivity.this);
            }
        });

        loadGlossary();
    }

    public static void refreshGlossary(GlossaryActivity activity) {
        activity.loadGlossary();
    }

    public final void loadGlossary() {
        refresh.setRefreshing(true);
        loaded = true;
        recyclerView.setLayoutManager(new CoolLayoutManager(GlossaryActivity.this));
        recyclerView.setNestedScrollingEnabled(true);

        m_2 sortedByKey = AppHelper.glossaryRef.h("index");

        e_2 parser = new e_2() {
            @Override
            public Object a(Object object) {
                b.k.c.o.b_2 snapshot = (b.k.c.o.b_2) object;
                Glossary glossary = b.k.c.o.w.a1.p.a.b(snapshot.a_5.c.getValue(), Glossary.class);
                if (glossary != null) {
                    glossary.setGlossaryKey(snapshot.e());
                    glossary.setDataSnapshot(snapshot);
                }
                return glossary;
            }
        };
        b.h.a.b.b_2 snapshots = new b.h.a.b.b_2<>(sortedByKey, parser);
        c<Glossary> options = new c<>(snapshots, GlossaryActivity.this, null);

        adapter = new GlossaryAdapter(options, new GlossaryRefreshListener(GlossaryActivity.this), this);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loaded)
            loadGlossary();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDataLoaded(int count) {
        refresh.setRefreshing(false);
    }
}
