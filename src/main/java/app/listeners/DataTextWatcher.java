/*
 * Copies one field's text into a database node after every edit, saving it either as the raw
 * string or as an integer.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.firebase.database.DatabaseReference;

import com.valnozo.totality.ChiefComplaintActivity;

public class DataTextWatcher implements TextWatcher {

    public final boolean saveAsNumber;
    public final DatabaseReference dataRef;
    public final EditText text;

    public DataTextWatcher(ChiefComplaintActivity activity, boolean saveAsNumber, DatabaseReference dataRef, EditText text) {
        this.saveAsNumber = saveAsNumber;
        this.dataRef = dataRef;
        this.text = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // In number mode, empty text saves 0; otherwise the text is parsed, so "42" saves 42. Text
        // such as "4a", or a value beyond int range, throws, and then nothing is written and the
        // field shows an error.
        if (saveAsNumber) {
            try {
                dataRef.setValue(
                        TextUtils.isEmpty(s) ? 0 : Integer.parseInt(text.getText().toString())
                );
            } catch (NumberFormatException e) {
                text.setError("Enter a number");
            }
        } else {
            dataRef.setValue(text.getText().toString());
        }
    }
}
