/*
 * Bottom sheet that lists the filters stored under AppHelper.filtersRef in a RecyclerView and
 * passes the one the user applies back to its owner. onCreateView builds a FirebaseArray over that
 * reference, with FilterParser turning snapshots into AppliedFilter items. It wraps that array in
 * a FilterAdapter that is given this fragment and stepStore, then starts listening; onDestroyView
 * stops it. onFiltersApplied forwards the chosen filter and its keys to listener and closes the
 * sheet.
 */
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
import app.shared.common.util.StepStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;
import com.valnozo.totality.adapter.FilterAdapter;
import com.valnozo.totality.modal.AppliedFilter;
import com.valnozo.totality.utils.CoolLayoutManager;
import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class FilterFragment extends BottomSheetDialogFragment implements FilterListener {
    public Context context;
    public View rootView;
    public FilterAdapter adapter;
    /**
     * Handed to the adapter when the view is created, so it must be assigned before then to have
     * any effect.
     */
    public StepStore stepStore = null;
    public FilterListener listener;

    //Ui
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.rv_filter)
    public RecyclerView rv_filter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_filter, container, false);
        context = rootView.getContext();

        ButterKnife.bind(this, rootView);

        // keepSynced(true) makes the Firebase client keep this reference's data synced locally,
        // even while no listener is attached.
        AppHelper.filtersRef.keepSynced(true);
        iv_close.setOnClickListener(new FilterBackListener(this));

        rv_filter.setLayoutManager(new CoolLayoutManager(context));
        FirebaseArray<AppliedFilter> filterArray =
                new FirebaseArray<>(AppHelper.filtersRef, new FilterParser(this));
        FirebaseRecyclerOptions<AppliedFilter> options = new FirebaseRecyclerOptions.Builder<AppliedFilter>().setSnapshotArray(filterArray).build();
        adapter = new FilterAdapter(options, this, context, this.stepStore);
        rv_filter.setAdapter(adapter);
        adapter.startListening();

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetBehavior.from((View) rootView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDestroyView() {
        // Pairs with startListening in onCreateView, so the adapter stops receiving database
        // updates once its view is gone.
        adapter.stopListening();
        super.onDestroyView();
    }

    @Override
    public void onFiltersApplied(AppliedFilter filter, ArrayList<String> keys) {
        // The caller must set listener beforehand. The sheet is dismissed only after the owner has
        // handled the filter.
        listener.onFiltersApplied(filter, keys);
        dismiss();
    }

    @Override
    public void onFilterRemoved(String key) {
    }
}
