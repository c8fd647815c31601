/*
 * Runnable that hides the soft keyboard for the window holding the given EditText, so the hiding
 * can be posted to run later.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class HideKeyboardRunnable implements Runnable 
{
    public final Context context;
    public final EditText editText;

    public HideKeyboardRunnable(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager im = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags value 0 hides the keyboard with no extra conditions.
        im.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
    }
}
