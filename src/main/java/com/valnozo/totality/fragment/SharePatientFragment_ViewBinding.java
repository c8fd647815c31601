/*
 * Assigns SharePatientFragment's seven view fields by id and wires the iv_contact button to
 * chooseContact. Each lookup throws if its view is missing or of the wrong type. chooseContact
 * launches the system contact picker limited to phone entries. The picked row returns to the
 * fragment's onActivityResult under its contactRequestCode.
 */
package com.valnozo.totality.fragment;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.R;
import com.hbb20.CountryCodePicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SharePatientFragment_ViewBinding implements Unbinder {


	public SharePatientFragment_ViewBinding(SharePatientFragment target, View source) {
		target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
		target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
		target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", ScaleLinearLayout.class);
		target.btn_share_patient = Utils.findRequiredViewAsType(source, R.id.btn_share_patient, "field 'btn_share_patient'", Button.class);
		target.cc_picker = Utils.findRequiredViewAsType(source, R.id.cc_picker, "field 'cc_picker'", CountryCodePicker.class);
		// The contact button has no field of its own; it is found only to attach the click
		// handler, and it must exist in the layout.
		View contactButton = Utils.findRequiredView(source, R.id.iv_contact, "method 'chooseContact'");
		DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				chooseContact(target);
			}
		};
		contactButton.setOnClickListener(clickListener);
	}
	// opens the phone contact picker, delivering the result to the fragment
	private void chooseContact(SharePatientFragment target) {
		// The pick action on the phone data URI limits choices to phone entries, so the returned
		// row carries the DISPLAY_NAME and NUMBER columns that onActivityResult reads.
		Intent intent = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		int requestCode = target.contactRequestCode;
		// Starting from the fragment routes the result to the fragment's onActivityResult, where
		// the request code is matched.
		target.startActivityForResult(intent, requestCode);
	}


	@Override
	public void unbind() {
	}
}
