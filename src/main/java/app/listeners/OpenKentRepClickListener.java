/*
 * Click handler that starts KentRepActivity from the main screen with a plain explicit intent,
 * passing no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.valnozo.totality.KentRepActivity;
import com.valnozo.totality.MainActivity;

public class OpenKentRepClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenKentRepClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, KentRepActivity.class));
    }
}
