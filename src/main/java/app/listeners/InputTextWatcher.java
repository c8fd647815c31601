/*
 * Writes an EditText's content to a database location after every edit, so the stored value tracks
 * the field keystroke by keystroke. Numeric fields are stored as integers and other fields as
 * strings.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.firebase.database.DatabaseReference;

import com.valnozo.totality.AssociateComplaintActivity;

public class InputTextWatcher implements TextWatcher {
    private final boolean isNumeric;
    private final DatabaseReference dataRef;
    private final  EditText text;

    public InputTextWatcher(AssociateComplaintActivity activity, boolean isNumeric, DatabaseReference dataRef, EditText text) {
        this.isNumeric = isNumeric;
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
        if (isNumeric) {
            // An empty field writes 0 rather than removing the value, and any other text is parsed
            // with Integer.parseInt, so typing "12" stores 12.
            dataRef.setValue(TextUtils.isEmpty(s) ? 0 : Integer.parseInt(text.getText().toString()));
        } else {
            dataRef.setValue(text.getText().toString());
        }
    }
}
