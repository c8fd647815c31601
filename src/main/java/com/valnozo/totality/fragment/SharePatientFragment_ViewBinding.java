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

import e.l.a.i_2;

import f.b.b_2;
import f.b.c;

public class SharePatientFragment_ViewBinding implements Unbinder {


	public SharePatientFragment_ViewBinding(SharePatientFragment target, View source) {
		target.iv_close = c.c(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
		target.tv_title = c.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.et_phone_number = c.c(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
		target.tv_person_name = c.c(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
		target.ll_phone = c.c(source, R.id.ll_phone, "field 'll_phone'", ScaleLinearLayout.class);
		target.btn_share_patient = c.c(source, R.id.btn_share_patient, "field 'btn_share_patient'", Button.class);
		target.cc_picker = c.c(source, R.id.cc_picker, "field 'cc_picker'", CountryCodePicker.class);
		View findViewById = c.b(source, R.id.iv_contact, "method 'chooseContact'");
		b_2 clickListener = new b_2() {
			@Override
			public void a(View v) {
				chooseContact(target);
			}
		};
		findViewById.setOnClickListener(clickListener);
	}
	// opens the phone contact picker, delivering the result to the fragment
	private void chooseContact(SharePatientFragment target) {
		Intent intent = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		int requestCode = target.contactRequestCode;
		i_2 host = target.u;
		if (host == null) {
			throw new IllegalStateException("Fragment " + target + " not attached to Activity");
		}
		host.f(target, intent, requestCode, null);
	}


}
