/*
 * Bottom-sheet dialog with three keyword and description pairs bound to one database location in
 * cellRef. A LifeSpaceBinder is registered on that location for the life of the view and removed
 * in onDestroyView. The close icon goes through LifeSpaceBackListener. cellRef must be set before
 * the view is created. readOnly decides, in the binding class, whether the save buttons write data
 * or only show a denial toast.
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

import app.patient.LifeSpaceBackListener;
import app.patient.LifeSpaceBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.Query;

public class LifeSpaceFragment extends BottomSheetDialogFragment {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    public Query cellRef = null;

    @BindView(R.id.et_keyword_1)
    public EditText et_keyword_1;
    @BindView(R.id.et_keyword_2)
    public EditText et_keyword_2;
    @BindView(R.id.et_keyword_3)
    public EditText et_keyword_3;

    @BindView(R.id.et_desc_1)
    public EditText et_desc_1;
    @BindView(R.id.et_desc_2)
    public EditText et_desc_2;
    @BindView(R.id.et_desc_3)
    public EditText et_desc_3;

    /**
     * Checked on every save click, so changing it while the sheet is open takes effect on the next
     * click.
     */
    public boolean readOnly = false;

    public View rootView;
    public Context context;
    /**
     * Held so that onDestroyView removes the same instance that onCreateView registered.
     */
    public LifeSpaceBinder binder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides any soft keyboard left open in the host activity before the sheet appears.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lst_life_space, container, false);
        context = rootView.getContext();
        ButterKnife.bind(this, rootView);

        iv_close.setOnClickListener(new LifeSpaceBackListener(this));

        binder = new LifeSpaceBinder(this);
        cellRef.addValueEventListener(binder);

        // Removes the dialog's title bar; requestFeature must be called before the window content
        // is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The parent of rootView is the bottom-sheet container, and it is forced fully expanded on
        // every start.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDestroyView() {
        cellRef.removeEventListener(binder);
        super.onDestroyView();
    }
}
