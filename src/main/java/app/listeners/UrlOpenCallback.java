/*
 * Reads a url field from a database snapshot. When that field is present and non-empty, it opens
 * the url in a browser with the signed-in user's uid and the current patient's key appended as
 * query parameters.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.text.Strings;
import app.util.AppHelper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.NavigationActivity;

public class UrlOpenCallback implements ValueEventListener {
    public final NavigationActivity activity;

    public UrlOpenCallback(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        String url = snapshot.child("url").getValue(String.class);
        if (!TextUtils.isEmpty(url)) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // The parameters are appended as plain text, so a base U becomes U?uid=A&pid=B, where
            // A is the auth user's uid and B is the current patient's key.
            browserIntent.setData(Uri.parse(Strings.newBuilderPair(url, "?uid=").append(AppHelper.getAuthUserInfo().getUid())
                    .append("&pid=").append(AppHelper.getCurrentPatient(activity).getPatientKey()).toString()));
            activity.startActivity(browserIntent);
        }

    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
