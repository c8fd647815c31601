package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.text.Strings;
import app.util.AppHelper;

import b.k.c.o.DataSnapshot;
import b.k.c.o.DatabaseError;
import b.k.c.o.ValueEventListener;
import b.k.c.o.w.a1.p.CustomClassMapper;

import com.valnozo.totality.NavigationActivity;

public class UrlOpenCallback implements ValueEventListener {
    public final NavigationActivity activity;

    public UrlOpenCallback(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        String url = CustomClassMapper.convertToCustomClass(snapshot.child("url").a_5.c.getValue(), String.class);
        if (!TextUtils.isEmpty(url)) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(Strings.newBuilderPair(url, "?uid=").append(((b.k.c.l.y.a0) AppHelper.getAuthUserInfo()).d.c)
                    .append("&pid=").append(AppHelper.getCurrentPatient(activity).getPatientKey()).toString()));
            activity.startActivity(browserIntent);
        }

    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
