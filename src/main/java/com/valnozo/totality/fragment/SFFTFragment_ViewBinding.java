package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;
import com.valnozo.totality.SFFTActivity;
import com.valnozo.totality.modal.Case;

import f.b.b_2;
import f.b.c;

public class SFFTFragment_ViewBinding implements Unbinder {

	public SFFTFragment_ViewBinding(SFFTFragment target, View source) {
		target.tv_title = c.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.iv_close = c.c(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
		target.tv_keyword = c.c(source, R.id.tv_keyword, "field 'tv_keyword'", TextView.class);
		target.et_desc = c.c(source, R.id.et_desc, "field 'et_desc'", EditText.class);
		View findViewById = c.b(source, R.id.btn_save, "method 'save'");
		b_2 clickListener = new b_2() {
			@Override
			public void a(View v) {
				save(target);
			}
		};
		findViewById.setOnClickListener(clickListener);
	}
	private void save(SFFTFragment target) {
		SFFTFragment.SFFTHost host = target.host;


		String currentKeyword = target.keyword;

		String enteredText = target.et_desc.getText().toString();

		SFFTActivity ca = (SFFTActivity) host;
		Case cs = ca.selectedCase;


		if (cs != null && ca.listMode && ca.draftCase == null) {
			ca.draftCase = cs;
		}
		byte b = -1;

		switch (currentKeyword) {
			case "Form":
				b = 1;
				break;
			case "Function":
				b = 2;
				break;
			case "Structure":
				b = 3;
				break;
			case "Time":
				b = 0;
				break;
			default:
				break;
		}

		if (b != 0) {
			if (b!= 1) {
				if (b != 2) {
					if (b == 3) {
						ca.tv_structure.setText(enteredText);
						if (ca.draftCase != null) {
							Case foundCase = ca.cases.get(ca.position);
							foundCase.setStructure(enteredText);
						}
					}
				} else {
                    ca.tv_function.setText(enteredText);
                    if (ca.draftCase != null) {
                        Case foundCase = ca.cases.get(ca.position);
                        foundCase.setFunction(enteredText);
                    }
				}
			} else {
                ca.tv_form.setText(enteredText);
                if (ca.draftCase != null) {
                    Case foundCase = ca.cases.get(ca.position);
                    foundCase.setForm(enteredText);
                }
			}
		} else {
            ca.tv_time.setText(enteredText);
            if (ca.draftCase != null) {
                Case foundCase = ca.cases.get(ca.position);
                foundCase.setTime(enteredText);
            }
		}
		target.C0();
	}

}
