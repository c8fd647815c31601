/*
 * Creates or edits a key-event case for the current patient. In edit mode the existing case is
 * read by caseKey, and save overwrites it in place. Otherwise save writes a new Case, marked as
 * SFFT (with form, function, time and structure), LST or case record. For the LST and case-record
 * kinds, the new case key is then written as caseKey under the URL from lstPath or caseRecordPath.
 * The screen closes only after the final write succeeds; any failure shows a toast and keeps the
 * screen open.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.listeners.BaseConnectivityActivity;
import app.text.Strings;
import app.util.AppHelper;
import app.util.CrashHandler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.KeyEvent;

public class KeyEventActivity extends BaseConnectivityActivity {

    public EditText et_key_event;
    public Button btn_save;

    public String title = "";
    public String structure = "";
    public String time = "";
    public String form = "";
    public String function = "";
    /**
     * Kind flags from the extras. A new save tests them in the order SFFT, LST, case record, so
     * only the first one set marks the case.
     */
    public boolean isSfft = false;
    public boolean isLst = false;
    public boolean isEdit = false;
    public boolean isCaseRecord = false;
    /**
     * Case to edit. For a new save, a non-empty value is reused as the key instead of pushing a
     * fresh one.
     */
    public String caseKey = "";
    /**
     * These two paths are database URLs that receive the new case's key after it is written.
     */
    public String lstPath = "";
    public String caseRecordPath = "";
    /**
     * Filled by the edit-mode read. Until it arrives, save in edit mode does nothing.
     */
    public Case caseData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_key_event);
        et_key_event = findViewById(R.id.et_key_event);
        btn_save = findViewById(R.id.btn_save);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            title = bundle.getString("title", "");
            // Turns an encoded %5E back into ^ before the string is used as a reference URL.
            lstPath = bundle.getString("lstPath", "").replace("%5E", "^");
            caseRecordPath = bundle.getString("caseRecordPath", "");
            isSfft = bundle.getBoolean("isSFFT");
            isLst = bundle.getBoolean("isLST");
            isCaseRecord = bundle.getBoolean("isCaseRecord");
            form = bundle.getString("form", "");
            time = bundle.getString("time", "");
            function = bundle.getString("function", "");
            structure = bundle.getString("structure", "");
            caseKey = bundle.getString("caseKey", "");
            isEdit = bundle.getBoolean("isEdit");
        }
        setupToolbar((isEdit ? "Edit" : "Add") + " Key Event (" + AppHelper.getCurrentPatient(this).getName() + ")", true);
        if (isEdit) {
            AppHelper.getCasesRef(this).child(caseKey).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    caseData = dataSnapshot.getValue(Case.class);
                    // Only a case marked as a key event prefills the field. Any other case leaves
                    // it empty, yet save still overwrites that case and marks it as a key event.
                    if (caseData != null && caseData.isKeyEvent()) {
                        et_key_event.setText(caseData.getData());
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Strings.isEmptyText(et_key_event)) {
                    Toast.makeText(KeyEventActivity.this, "Key event is missing !", Toast.LENGTH_SHORT).show();
                    return;
                }
                KeyEvent keyEvent = new KeyEvent(et_key_event.getText().toString().trim());
                if (isEdit) {
                    // If the read has not returned or found no case, the tap is ignored without a
                    // message.
                    if (caseData != null) {
                        // The case name is replaced by the title extra on every edit.
                        caseData.setName(title);
                        caseData.setData(keyEvent.getKey_event());
                        caseData.setKeyEvent(true);
                        AppHelper.getCasesRef(KeyEventActivity.this).child(caseKey).setValue(caseData).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (!task.isSuccessful()) {
                                    AppHelper.showShortToast(KeyEventActivity.this, "update fail !");
                                    return;
                                }
                                AppHelper.showShortToast(KeyEventActivity.this, "updated !");
                                finish();
                            }
                        });
                    }
                    return;
                }
                // push() makes the new unique key locally, before anything is written.
                final String key = !TextUtils.isEmpty(caseKey) ? caseKey : AppHelper.getCasesRef(KeyEventActivity.this).push().getKey();
                final Case cases = new Case(title, keyEvent.getKey_event(), true, true);
                if (isSfft) {
                    cases.setSfft(true);
                    cases.setForm(form);
                    cases.setFunction(function);
                    cases.setTime(time);
                    cases.setStructure(structure);
                } else if (isLst) {
                    cases.setLst(true);
                } else if (isCaseRecord) {
                    cases.setCr(true);
                }
                // Final completion handler for every new-save path. It shows success or failure
                // and finishes only on success.
                final OnCompleteListener<Void> saved = new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (!task.isSuccessful()) {
                            AppHelper.showShortToast(KeyEventActivity.this, "save fail !");
                            return;
                        }
                        AppHelper.showShortToast(KeyEventActivity.this, "saved !");
                        finish();
                    }
                };
                // Two steps: the case is written first, and its key is linked only after that
                // write succeeds. A failed first write therefore links nothing.
                AppHelper.getCasesRef(KeyEventActivity.this).child(key).setValue(cases).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (!task.isSuccessful()) {
                            saved.onComplete(task);
                            return;
                        }
                        if (isLst) {
                            // lstPath is a full database URL; the new key goes into its caseKey
                            // child.
                            AppHelper.database.getReferenceFromUrl(lstPath).child("caseKey").setValue(key).addOnCompleteListener(saved);
                        } else if (isCaseRecord) {
                            AppHelper.database.getReferenceFromUrl(caseRecordPath).child("caseKey").setValue(key).addOnCompleteListener(saved);
                        } else {
                            saved.onComplete(task);
                        }
                    }
                });
            }
        });
    }
}
