/*
 * Lists the entries of one category, read from the node returned by AppHelper.getKentRepRef, in a
 * RecyclerView. The category comes from the constructor and is also stored in the arguments
 * bundle, so onCreateView can read it back when the fragment is recreated through the empty
 * constructor. Each snapshot becomes a KentRep carrying its key, a bulleted summary of its section
 * fields and three comma-split lists. The results go to a KentRepAdapter tied to this fragment's
 * lifecycle.
 */
package com.valnozo.totality.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;
import com.valnozo.totality.adapter.KentRepAdapter;
import com.valnozo.totality.modal.KentRep;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.Arrays;

public class KentRepFragment extends Fragment {
    /**
     * Used when no argument bundle supplies a category.
     */
    public String category = "general";

    @BindView(R.id.rv_kent_rep)
    public RecyclerView rv_kent_rep;
    public View rootView;
    public Context context;
    public KentRepAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * This is the constructor the framework uses on recreation; in that case the category comes
     * only from the saved arguments.
     */
    public KentRepFragment() {
    }

    public KentRepFragment(String category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_kentrep, container, false);
        context = rootView.getContext();
        ButterKnife.bind(this, rootView);
        // A stored argument overrides the field; if the key is absent, the current field value is
        // kept.
        if (getArguments() != null) category = getArguments().getString("category", category);

        layoutManager = new LinearLayoutManager(context);

        rv_kent_rep.setLayoutManager(layoutManager);
        rv_kent_rep.setNestedScrollingEnabled(false);

        // setupAdapter needs context, category and rv_kent_rep, so it must run after all three are
        // set.
        setupAdapter();
        return rootView;
    }

    public final void setupAdapter() {
        // Reads the child named after the category; for example, the default "general" reads the
        // child named general.
        DatabaseReference kentRepRef = AppHelper.getKentRepRef(context).child(category);


        SnapshotParser<KentRep> parser = new SnapshotParser<KentRep>() {
            @Override
            public KentRep parseSnapshot(DataSnapshot snapshot) {
                // The snapshot key is not part of the mapped value, so it is copied into the
                // object by hand on the next line.
                KentRep kentRep = snapshot.getValue(KentRep.class);
                //noinspection ConstantConditions
                kentRep.setKr_id(snapshot.getKey());
                // Appends each non-empty section, from 1 to 7, as a new line starting with "- ".
                // For example, section_1 "Mind", an empty section_2 and section_3 "Fear" give "\n-
                // Mind\n- Fear", so the text begins with a line break whenever any section is
                // present.
                String desc = "";
                if (!TextUtils.isEmpty(kentRep.getSection_1()))
                    desc = desc + "\n- " + kentRep.getSection_1();
                if (!TextUtils.isEmpty(kentRep.getSection_2()))
                    desc = desc + "\n- " + kentRep.getSection_2();
                if (!TextUtils.isEmpty(kentRep.getSection_3()))
                    desc = desc + "\n- " + kentRep.getSection_3();
                if (!TextUtils.isEmpty(kentRep.getSection_4()))
                    desc = desc + "\n- " + kentRep.getSection_4();
                if (!TextUtils.isEmpty(kentRep.getSection_5()))
                    desc = desc + "\n- " + kentRep.getSection_5();
                if (!TextUtils.isEmpty(kentRep.getSection_6()))
                    desc = desc + "\n- " + kentRep.getSection_6();
                if (!TextUtils.isEmpty(kentRep.getSection_7()))
                    desc = desc + "\n- " + kentRep.getSection_7();

                // replaceAll treats its first argument as a regular expression, but this pattern
                // has no special characters, so every literal occurrence is replaced with GENERAL.
                desc = desc.replaceAll("___common___", "GENERAL");
                kentRep.setSection_sub(desc);

                String p1_string = kentRep.getPrp_1();
                String p2_string = kentRep.getPrp_2();
                String p3_string = kentRep.getPrp_3();

                // Each prp string is split on commas with no trimming, so "a, b" gives "a" and "
                // b", and an empty string gives a one-item list holding "". The prp fields must be
                // non-null. Wrapping the result in an ArrayList makes the list resizable.
                kentRep.setList_p1(new ArrayList<>(Arrays.asList(p1_string.split(","))));
                kentRep.setList_p2(new ArrayList<>(Arrays.asList(p2_string.split(","))));
                kentRep.setList_p3(new ArrayList<>(Arrays.asList(p3_string.split(","))));

                return kentRep;
            }
        };
        // setLifecycleOwner makes FirebaseUI start and stop listening with this fragment, so no
        // manual startListening or stopListening calls are needed.
        FirebaseRecyclerOptions<KentRep> options = new FirebaseRecyclerOptions.Builder<KentRep>().setQuery(kentRepRef, parser).setLifecycleOwner(this).build();

        adapter = new KentRepAdapter(options, context, category);
        rv_kent_rep.setAdapter(adapter);
    }
}
