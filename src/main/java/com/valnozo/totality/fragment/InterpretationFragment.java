/*
 * Shows a bottom-sheet dialog with a keyword field and a description field tied to one database
 * location held in cellRef. While the view exists, an InterpretationKeywordListener is registered
 * on that location, and it is removed again in onDestroyView. The close icon is wired to an
 * InterpretationBackListener. The caller must assign cellRef before the view is created, and the
 * matching binding class writes both fields back on save.
 */
package com.valnozo.totality.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.patient.InterpretationBackListener;
import app.patient.InterpretationKeywordListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.Query;

public class InterpretationFragment extends BottomSheetDialogFragment {

    @BindView(R.id.et_desc)
    public EditText et_desc;
    @BindView(R.id.et_keyword)
    public EditText et_keyword;
    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    public View rootView;
    public Context context;
    /**
     * Starts null, so the caller must assign it before onCreateView runs; both the listener
     * registration here and the save in the binding class use it.
     */
    public Query cellRef = null;
    /**
     * Kept in a field so that onDestroyView removes the same instance that onCreateView
     * registered.
     */
    public InterpretationKeywordListener keywordListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides any soft keyboard left open in the host activity's window before the sheet
        // appears.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_lst_interpretation, container, false);
        context = rootView.getContext();

        // Binding has to come before the lines below, because iv_close is null until it runs.
        ButterKnife.bind(this, rootView);
        iv_close.setOnClickListener(new InterpretationBackListener(this));

        keywordListener = new InterpretationKeywordListener(this);
        cellRef.addValueEventListener(keywordListener);

        // Removes the dialog's title bar; requestFeature must be called before the window content
        // is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }
    

    @Override
    public void onStart() {
        super.onStart();
        // The parent of rootView is the bottom-sheet container, so the behavior is looked up there
        // and forced fully expanded on every start.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDestroyView() {
        // The listener is detached before the view goes away, so it stops receiving updates for a
        // sheet that no longer shows them.
        cellRef.removeEventListener(keywordListener);
        super.onDestroyView();
    }
}
