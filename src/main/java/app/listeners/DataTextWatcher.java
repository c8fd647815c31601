package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.firebase.database.DatabaseReference;

import com.valnozo.totality.ChiefComplaintActivity;

public class DataTextWatcher implements TextWatcher {

    public final boolean saveAsNumber;
    public final DatabaseReference caseRef;
    public final EditText spouseInput;

    public DataTextWatcher(ChiefComplaintActivity activity, boolean saveAsNumber, DatabaseReference caseRef, EditText spouseInput) {
        this.saveAsNumber = saveAsNumber;
        this.caseRef = caseRef;
        this.spouseInput = spouseInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (saveAsNumber) {
            try {
                caseRef.setValue(
                        TextUtils.isEmpty(s) ? 0 : Integer.parseInt(spouseInput.getText().toString())
                );
            } catch (NumberFormatException e) {
                spouseInput.setError("Enter a number");
            }
        } else {
            caseRef.setValue(spouseInput.getText().toString());
        }
    }
}
