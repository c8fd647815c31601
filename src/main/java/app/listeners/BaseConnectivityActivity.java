/*
 * Base activity that ties a shared connectivity broadcast receiver to the screen lifecycle and
 * gives subclasses a styled toolbar, slide transitions and a toast helper. onResume creates and
 * registers the receiver once and points the receiver's static listener at this activity. finish
 * and onDestroy unregister the receiver and clear that listener. startActivity and finish use
 * opposite slide animations, so forward and back navigation mirror each other.
 */
package app.listeners;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.AppHelper;

import com.valnozo.totality.R;
import com.valnozo.totality.utils.ConnectivityReceiver;

public class BaseConnectivityActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener {
    /**
     * Read once in onCreate from the current patient; subclasses check it afterwards.
     */
    public boolean sampleCase = false;
    /**
     * Stays null until the first onResume; once set, it marks that registration was already
     * attempted.
     */
    public ConnectivityReceiver connectivityReceiver = null;

    /**
     * Needs a layout that is already set and has toolbar and tv_toolbar_title ids.
     * getSupportActionBar is non-null only after setSupportActionBar, so the back-arrow calls
     * depend on the first statement.
     */
    public void setupToolbar(String title, boolean showBack) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        TextView tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/dancing_script_bold.ttf"));
        tv_toolbar_title.setText(title);
        if (showBack) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is guarded.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        sampleCase = AppHelper.getCurrentPatient(this).isSampleCase();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped while finishing, because finish has already unregistered the receiver in that
        // case.
        if (connectivityReceiver != null && !isFinishing() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            unregisterReceiver(connectivityReceiver);
        }
        // Clears the static listener only if it still points here, so a newer activity that
        // registered itself is not cut off.
        if (ConnectivityReceiver.listener == this) {
            ConnectivityReceiver.listener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check keeps repeated onResume calls from creating and registering a second
        // receiver.
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            }
            ConnectivityReceiver.listener = this;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
