/*
 * Lists glossary entries from AppHelper.glossaryRef, ordered by their index child, in a
 * RecyclerView through a FirebaseUI adapter tied to this activity's lifecycle. loadGlossary builds
 * the query, parser and adapter and turns the refresh spinner on. The adapter receives this
 * activity as its CountListener, and onCountChanged turns the spinner off. Pull-to-refresh and
 * onResume both run loadGlossary again.
 */
package com.valnozo.totality;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.BaseConnectivityActivity;
import app.listeners.GlossaryRefreshListener;
import app.util.AppHelper;
import app.util.CrashHandler;
import app.core.base.util.CountListener;

import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.adapter.GlossaryAdapter;
import com.valnozo.totality.modal.Glossary;
import com.valnozo.totality.utils.CoolLayoutManager;

public class GlossaryActivity extends BaseConnectivityActivity implements CountListener {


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

    /**
     * Static entry point used by the pull-to-refresh listener; it just reruns loadGlossary on the
     * given activity.
     */
    public static void refreshGlossary(GlossaryActivity activity) {
        activity.loadGlossary();
    }

    public final void loadGlossary() {
        refresh.setRefreshing(true);
        // Set at the start of the load, not when data arrives, so once loadGlossary has run, every
        // resume builds a new query and adapter.
        loaded = true;
        recyclerView.setLayoutManager(new CoolLayoutManager(GlossaryActivity.this));
        recyclerView.setNestedScrollingEnabled(true);

        Query sortedByKey = AppHelper.glossaryRef.orderByChild("index");

        SnapshotParser<Glossary> parser = new SnapshotParser<Glossary>() {
            @Override
            public Glossary parseSnapshot(DataSnapshot snapshot) {
                Glossary glossary = snapshot.getValue(Glossary.class);
                if (glossary != null) {
                    glossary.setGlossaryKey(snapshot.getKey());
                    glossary.setDataSnapshot(snapshot);
                }
                return glossary;
            }
        };
        FirebaseArray<Glossary> snapshots = new FirebaseArray<>(sortedByKey, parser);
        // With a lifecycle owner set, FirebaseUI starts and stops listening along with this
        // activity, so this code makes no startListening or stopListening calls.
        FirebaseRecyclerOptions<Glossary> options = new FirebaseRecyclerOptions.Builder<Glossary>().setSnapshotArray(snapshots).setLifecycleOwner(GlossaryActivity.this).build();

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
    public void onCountChanged(int count) {
        refresh.setRefreshing(false);
    }
}
