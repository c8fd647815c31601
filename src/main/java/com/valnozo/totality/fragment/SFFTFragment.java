/*
 * Bottom sheet that edits one text value of a case. Before showing it, the caller sets title,
 * keyword, description and host. onCreateView shows those values and wires the close icon to
 * SffCancelListener. The save button is wired in the binding class, which writes the edited text
 * back through host. onActivityCreated hides the soft keyboard, and onStart expands the sheet.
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

import app.patient.SffCancelListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SFFTFragment extends BottomSheetDialogFragment {

    public View rootView;
    @BindView(R.id.tv_title) public TextView tv_title;
    @BindView(R.id.iv_close) public ImageView iv_close;
    @BindView(R.id.tv_keyword) public TextView tv_keyword;
    @BindView(R.id.et_desc) public EditText et_desc;
    public String title;
    public String keyword;
    /**
     * Initial text placed in the editable field; the value the user edits is read back from
     * et_desc, and this field is left unchanged.
     */
    public String description;
    /**
     * The save handler casts this to SFFTActivity, so it must be that activity for saving to work.
     */
    public SFFTHost host;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // hide the soft keyboard
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sfft, container, false);
        final Context context = rootView.getContext();

        ButterKnife.bind(this, rootView);

        iv_close.setOnClickListener(new SffCancelListener(this));

        tv_title.setText(title);
        tv_keyword.setText(keyword);
        et_desc.setText(description);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        View parent = (View) rootView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Empty marker type; in this code its only use is as the type of host, which save casts to
     * SFFTActivity.
     */
    public interface SFFTHost {

    }
}
