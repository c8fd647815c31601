/*
 * Writes an EditText's whole current text to a Firebase database reference after every edit, so
 * each keystroke becomes one setValue on that node.
 */
package app.core.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.firebase.database.DatabaseReference;

public class CellTextWatcher implements TextWatcher {

    public final Activity activity;
    public final DatabaseReference ref;
    public final EditText editText;

    public CellTextWatcher(Activity activity, DatabaseReference ref, EditText editText) {
        this.activity = activity;
        this.ref = ref;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Sends the full field text rather than the changed span, so the node always holds what
        // the field shows.
        ref.setValue(editText.getText().toString());
    }
}
