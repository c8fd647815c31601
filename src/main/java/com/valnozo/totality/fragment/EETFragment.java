/*
 * Bottom sheet that lists cases for selection and saves the chosen keys. Before the view is
 * created, the caller fills cases, skippedKeys, excludedKeys and lookupKey. onCreateView filters
 * cases into selectableCases and wires the close and save buttons to listeners that receive this
 * fragment. It then starts a one-time read of the entry under lookupKey, which EetDataListener
 * handles. selectedKeys collects picked keys through addKeyIfAbsent.
 */
package com.valnozo.totality.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.patient.EetCancelListener;
import app.patient.EetDataListener;
import app.patient.EetSaveListener;
import app.util.AppHelper;
import app.util.Marker;
import app.util.StringList;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Case;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class EETFragment extends BottomSheetDialogFragment implements Marker {
    public View rootView;
    public Context context;
    public ArrayList<Case> cases = new ArrayList<>();
    public StringList selectedKeys = new StringList();
    public String lookupKey = "";

    /**
     * Adds key to selectedKeys only when indexOf does not find it, so selecting the same case
     * again does not store its key twice.
     */
    public void addKeyIfAbsent(String key) {
        if (selectedKeys.indexOf(key) < 0) {
            selectedKeys.add(key);
        }
    }

    public OnKeySelectedListener listener;
    public StringList skippedKeys = new StringList();
    public StringList excludedKeys = new StringList();
    public ArrayList<Case> selectableCases = new ArrayList<>();

    //Ui
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.lv_eet)
    public ListView lv_eet;
    @BindView(R.id.btn_save)
    public Button btn_save;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_eet, container, false);
        context = rootView.getContext();

        ButterKnife.bind(this, rootView);
        iv_close.setOnClickListener(new EetCancelListener(this));
        btn_save.setOnClickListener(new EetSaveListener(this));
        for (int i = 0; i < cases.size(); i++) {
            Case c = cases.get(i);
            // A case stays selectable when its key is in skippedKeys, or its key is not in
            // excludedKeys, or isCr is true. A key that is only in excludedKeys drops a case whose
            // isCr is false, but the same key also listed in skippedKeys keeps it.
            if (skippedKeys.contains(c.getCaseKey()) || !excludedKeys.contains(c.getCaseKey()) || c.isCr()) {
                selectableCases.add(c);
            }
        }
        Log.w("EETFragment", "lst list - " + selectableCases.size());
        // addListenerForSingleValueEvent reads the data once and stops listening, so later changes
        // under lookupKey do not reach the open sheet.
        AppHelper.getEetRef(context).child(lookupKey).addListenerForSingleValueEvent(new EetDataListener(this));

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetBehavior.from((View) rootView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public interface OnKeySelectedListener {
        void onKeySelected(String key);
    }

}
