package com.valnozo.totality.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analysis.view.DirAdapter;
import app.analysis.view.FileItemDelegate;
import app.patient.PapListParser;
import app.patient.PapRotateAnimator;
import app.util.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

import com.valnozo.totality.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a tree of PAP entries loaded once from the database path given in the arguments. Directory
 * rows and file rows use separate binders.
 */
public class PAPFragment extends Fragment {

    public View rootView;
    public Context context;
    @BindView(R.id.rl_pap) public RecyclerView rl_pap;
    public String path;
    public String lstPath;
    public Boolean isMentalState;
    public TreeViewAdapter adapter;
    public List<TreeNode> items = new ArrayList<>();

    /**
     * Does nothing until onCreateView has built the adapter. The cache size tracks the item count,
     * so every row stays bound instead of being recycled.
     */
    public static void refreshList(PAPFragment fragment) {
        if (fragment.adapter != null) {
            fragment.rl_pap.setItemViewCacheSize(fragment.items.size());
            // replace the adapter's items and notify its observers
            fragment.adapter.refresh(fragment.items);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pap, container, false);
        context = rootView.getContext();

        ButterKnife.bind(this, rootView);

        // Arguments are expected from newInstance. Without them, the reads below throw a
        // NullPointerException.
        Bundle bundle = getArguments();

        String path = bundle.getString("path");
        lstPath = bundle.getString("lstPath");
        isMentalState = bundle.getBoolean("isMentalState");

        Log.d("pap", "path - " + path);
        this.path = path;

        rl_pap.setLayoutManager(new LinearLayoutManager(context));
        rl_pap.setNestedScrollingEnabled(false);

        // The adapter is backed by the same items list that PapListParser fills, so refreshList
        // can pass that list back in after the data arrives.
        adapter = new TreeViewAdapter(items, Arrays.asList(new TreeViewBinder[]{
                new FileItemDelegate(),
                new DirAdapter(null, isMentalState, lstPath)}));

        adapter.setOnTreeNodeListener(new PapRotateAnimator(this));

        rl_pap.setAdapter(adapter);

        // Reads the "list" child once, not as a live listener. Later database changes are not
        // shown until the view is created again.
        AppHelper.database.getReferenceFromUrl(this.path)
                .child("list")
                .addListenerForSingleValueEvent(new PapListParser(this, 0, items));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * "title" is stored in the arguments but never read back in this class.
     */
    public static PAPFragment newInstance(String title, String path, String lstPath, boolean isMentalState) {

        PAPFragment fragment = new PAPFragment();

        Bundle args = new Bundle();

        args.putString("path", path);
        args.putString("lstPath", lstPath);
        args.putString("title", title);
        args.putBoolean("isMentalState", isMentalState);

        fragment.setArguments(args);
        return fragment;
    }
}
