/*
 * Saves a mental-state text field when the user confirms it with Done, Search or Enter. The field
 * text is written under the given tag on the mental-state node, and the keyboard is hidden once
 * the write completes.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppHelper;

import com.valnozo.totality.MentalStateActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SaveOnEnterListener implements TextView.OnEditorActionListener {

    private final MentalStateActivity activity;
    private final String tag;
    private final EditText input;

    public SaveOnEnterListener(MentalStateActivity activity, String tag, EditText input) {
        this.activity = activity;
        this.tag = tag;
        this.input = input;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The code goes on only for the Done or Search action, or for a key-down event of Enter. A
        // key-up Enter or a null event with any other action returns false and is left to the
        // editor.
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_SEARCH
                && ( event == null || event.getAction()!=KeyEvent.ACTION_DOWN || event.getKeyCode()!=KeyEvent.KEYCODE_ENTER ) ) {
            return false;
        }

        // Shift+Enter returns false, so the editor keeps its default handling and no save happens.
        if (event != null && event.isShiftPressed()) {
            return false;
        }

        // The whole current text, even an empty one, replaces the value stored under the tag.
        AppHelper.getMentalStateRef(activity)
            .child(tag)
            .setValue(input.getText().toString())
            .addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // The keyboard is hidden in onComplete, which runs after both successful and
                    // failed writes.
                    MentalStateActivity.hideKeyboard(activity, input);
                }
            });

        // Returning true consumes the action, so the editor does not handle the same Done or Enter
        // again.
        return true;
    }

}
