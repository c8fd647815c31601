/*
 * Binds SFFTFragment's four views and routes the btn_save click to save. save takes the edited
 * text and, depending on the fragment's keyword, shows it in one of four text views on the host
 * activity. When a draft case is set, save also stores the text on the current case, then closes
 * the sheet.
 */
package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;
import com.valnozo.totality.SFFTActivity;
import com.valnozo.totality.modal.Case;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SFFTFragment_ViewBinding implements Unbinder {

	public SFFTFragment_ViewBinding(SFFTFragment target, View source) {
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
		target.tv_keyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tv_keyword'", TextView.class);
		target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
		// The debouncing listener drops a repeat click that arrives before the first one has been
		// handled, so one tap saves once.
		View saveButton = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
		DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				save(target);
			}
		};
		saveButton.setOnClickListener(clickListener);
	}
	/**
	 * The host is read from the fragment at click time, so it has to be assigned before the user
	 * presses save.
	 */
	private void save(SFFTFragment target) {
		SFFTFragment.SFFTHost host = target.host;


		String currentKeyword = target.keyword;

		String enteredText = target.et_desc.getText().toString();

		// Throws if host is null or is not an SFFTActivity.
		SFFTActivity ca = (SFFTActivity) host;
		Case cs = ca.selectedCase;


		// In list mode with a selected case, the first save marks that case as the draft; later
		// saves keep the draft already set.
		if (cs != null && ca.listMode && ca.draftCase == null) {
			ca.draftCase = cs;
		}
		// The keyword maps to a code: Time 0, Form 1, Function 2, Structure 3, anything else -1.
		// For example "Function" gives 2, which updates tv_function and calls setFunction. With -1
		// no branch matches, so nothing is written but the sheet still closes; a null keyword
		// makes the switch throw.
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
							// The edit goes to the entry at ca.position in ca.cases, not to
							// draftCase itself, and only once a draft exists.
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
		// Runs for every known or unknown keyword, closing the sheet after the update.
		target.dismiss();
	}

	@Override
	public void unbind() {
	}
}
