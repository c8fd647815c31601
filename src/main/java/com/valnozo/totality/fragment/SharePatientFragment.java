/*
 * Bottom sheet for sharing a patient with a phone number. The caller sets patient before showing
 * it. onCreateView binds the views, ties the country code picker to the phone field, wires the
 * close and send buttons to their listeners and titles the sheet with the patient's name. The
 * binding class opens a contact picker with contactRequestCode, and the pick returns to
 * onActivityResult, which fills the number and the contact's name. onStart expands the sheet.
 */
package com.valnozo.totality.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.patient.SharePatientBackListener;
import app.patient.SharePatientSendListener;
import app.util.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Patient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hbb20.CountryCodePicker;

public class SharePatientFragment extends BottomSheetDialogFragment {

    public View rootView;
    public Context context;
    @BindView(R.id.iv_close) public ImageView iv_close;
    @BindView(R.id.tv_title) public TextView tv_title;
    @BindView(R.id.et_phone_number) public EditText et_phone_number;
    @BindView(R.id.tv_person_name) public TextView tv_person_name;
    @BindView(R.id.ll_phone) public ScaleLinearLayout ll_phone;
    @BindView(R.id.btn_share_patient) public Button btn_share_patient;
    @BindView(R.id.cc_picker) public CountryCodePicker cc_picker;
    public Patient patient = null;
    /**
     * The same code is passed to startActivityForResult by the contact button and matched in
     * onActivityResult; any other code is ignored.
     */
    public int contactRequestCode = 4545;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_share_patient, container, false);
        context = rootView.getContext();
        ButterKnife.bind(this, rootView);
        // Linking the field to the picker lets setFullNumber below split a full number into the
        // selected country and the digits shown in the field.
        cc_picker.registerCarrierNumberEditText(et_phone_number);
        iv_close.setOnClickListener(new SharePatientBackListener(this));
        if (patient != null) {
            // A patient named X gives the title "Share Patient X"; with no patient the layout's
            // title stays.
            tv_title.setText("Share Patient " + patient.getName());
        }
        btn_share_patient.setOnClickListener(new SharePatientSendListener(this));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or another request code falls through and changes nothing.
        if (requestCode == contactRequestCode && resultCode == Activity.RESULT_OK) {
            try {
                // Any failure from here on, such as null intent data or a missing column making
                // getString throw, is caught below, printed and reported to Crashlytics.
                Uri result = data.getData();
                ContentResolver cr = context.getContentResolver();
                // The result URI points at the single phone row the user picked, so only the first
                // row is read.
                Cursor c = cr.query(result, null, null, null, null);

                if (c != null) {
                    if (c.moveToFirst()) {
                        String contactName = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        String contactNumber = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        if (!TextUtils.isEmpty(contactNumber)) {
                            // A number with "+" already carries its country code. Otherwise the
                            // picker's default code is prepended: with default 44, a stored 20123
                            // becomes 4420123.
                            if (contactNumber.contains("+")){
                                cc_picker.setFullNumber(contactNumber);
                            }else {
                                cc_picker.setFullNumber(cc_picker.getDefaultCountryCode() + contactNumber);
                            }

                            // The name is only set when a number was found, and a missing name
                            // clears the label rather than keeping an old one.
                            tv_person_name.setText(TextUtils.isEmpty(contactName) ? "" : contactName);
                        }
                    }
                    c.close();
                } else {
                    // A null cursor means the query could not be run, and the user only gets a
                    // toast.
                    AppHelper.showShortToast(context, "Something wrong!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The root view's parent exists only once the dialog has attached the view, hence reading
        // it in onStart; the sheet is forced open fully.
        View parent = (View) rootView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
