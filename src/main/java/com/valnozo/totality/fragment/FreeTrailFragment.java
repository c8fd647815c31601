/*
 * Bottom sheet with email and name fields and one button, used either to start a free trial or to
 * subscribe. The caller sets mode, and subscribeTitle for the non-trial case, before the view is
 * created. onCreateView picks the title and button text from mode, then hands the fragment to
 * FreeTrailSubmitListener for the button. onStart expands the sheet fully.
 */
package com.valnozo.totality.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.patient.FreeTrailSubmitListener;
import app.util.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FreeTrailFragment extends BottomSheetDialogFragment {

    public Context context;
    public View rootView;
    //Ui
    @BindView(R.id.et_email)
    public EditText et_email;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.btn_free_trail)
    public Button btn_free_trail;

    /**
     * Only the exact value "trial" selects the trial texts. Any other value, including a different
     * casing, shows subscribeTitle and the Subscribe label.
     */
    public String mode = "trial";

    public String subscribeTitle = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_free_trail, container, false);

        context = rootView.getContext();
        ButterKnife.bind(this, rootView);

        if (mode.equals("trial")) {
            // Trial length from the config: cached value first, then the default, else 0
            FirebaseRemoteConfig config = AppHelper.configInstance;
            String key = AppHelper.freeTrailDayKey;
            long trialDays = config.getLong(key);
            // If the config returns 7, the title reads Free For 7 Days; the long is joined into
            // the string as is, with no formatting.
            tv_title.setText("Free For " + trialDays + " Days");
            btn_free_trail.setText("Begin Free Trial ");
        } else {
            tv_title.setText(subscribeTitle);
            btn_free_trail.setText("Subscribe");
        }

        btn_free_trail.setOnClickListener(new FreeTrailSubmitListener(this));

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanding here, once the view sits inside the sheet's container, keeps the sheet from
        // opening only to its peek height.
        BottomSheetBehavior.from((View) rootView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

}
