package com.valnozo.totality.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.analysis.view.FilterListener;
import app.patient.FilterBackListener;
import app.patient.FilterParser;
import app.util.AppHelper;
import app.util.FilterState;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;
import com.valnozo.totality.adapter.FilterAdapter;
import com.valnozo.totality.modal.AppliedFilter;
import com.valnozo.totality.utils.CoolLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public class FilterFragment extends b.k.a.c.q.c implements FilterListener {
    public Context context;
    public View rootView;
    public FilterAdapter adapter;
    public FilterState filter = null;
    public FilterListener listener;

    //Ui
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.rv_filter)
    public RecyclerView rv_filter;

    @Override
    public View P(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_filter, container, false);
        context = rootView.getContext();

        ButterKnife.bind(this, rootView);

        AppHelper.filtersRef.g(true);
        iv_close.setOnClickListener(new FilterBackListener(this));

        rv_filter.setLayoutManager(new CoolLayoutManager(context));
        b.h.a.b.b_2<AppliedFilter> patientOpt =
                new b.h.a.b.b_2<>(AppHelper.filtersRef, new FilterParser(this));
        b.h.a.b.c<AppliedFilter> options = new b.h.a.b.c<>(patientOpt, null, null);
        adapter = new FilterAdapter(options, this, context, this.filter);
        rv_filter.setAdapter(adapter);
        adapter.startListening();

        f0.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void d0() {
        super.d0();
        BottomSheetBehavior.from((View) rootView.getParent()).L(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onFiltersApplied(AppliedFilter filter, ArrayList<String> keys) {
        listener.onFiltersApplied(filter, keys);
        C0();
    }

    @Override
    public void onFilterRemoved(String key) {
    }
}
