/*
 * Lists premium plans in a vertical RecyclerView fed live from plansRef through FirebaseUI, with
 * PlanMapper as the snapshot parser. Because the options name this activity as lifecycle owner,
 * the adapter starts and stops listening with the activity's lifecycle, so no manual
 * startListening or stopListening is needed; the activity also takes the adapter's callbacks.
 */
package com.valnozo.totality;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseConnectivityActivity;
import app.listeners.PlanMapper;
import app.util.AppHelper;
import app.util.CrashHandler;

import com.firebase.ui.database.FirebaseRecyclerOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.adapter.PlanAdapter;
import com.valnozo.totality.modal.Plan;

public class PlanActivity extends BaseConnectivityActivity implements PlanAdapter.Callback {

    public PlanAdapter adapter;

    @BindView(R.id.rv_plan)
    public RecyclerView rv_plan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_plan);
        // Must follow setContentView, since binding looks up rv_plan in the inflated layout.
        ButterKnife.bind(this);
        setupToolbar("Premium Plans", true);

        rv_plan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        FirebaseRecyclerOptions<Plan> options = new FirebaseRecyclerOptions.Builder<Plan>()
                .setQuery(AppHelper.plansRef, new PlanMapper(this)).setLifecycleOwner(this).build();

        adapter = new PlanAdapter(options, this, this);
        rv_plan.setAdapter(adapter);
    }
}
