/*
 * Saves an EditText's text to the EET database reference under a fixed key when the user submits
 * from the keyboard. A search or done action, or an Enter key press, starts the write unless Shift
 * is held. When the write completes, UpdateCompleteCallback hides the keyboard using the activity
 * and field stored here.
 */
package com.valnozo.totality;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppHelper;

public class SubmitEditorListener implements TextView.OnEditorActionListener {

    public final EETActivity activity;
    public final String key;
    public final EditText editText;

    public SubmitEditorListener(EETActivity activity, String key, EditText editText) {
        this.activity = activity;
        this.key = key;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Shift+Enter is not consumed, so the text field handles that key as usual.
            if (event == null || !event.isShiftPressed()) {
                // enter or IME action without shift: save the text
                AppHelper.getEetRef(activity).child(key).setValue(editText.getText().toString()).addOnCompleteListener(new UpdateCompleteCallback(this));
                // Returning true consumes the action, so the editor does no default handling of
                // it.
                return true;
            }
        }
        return false;
    }
}
