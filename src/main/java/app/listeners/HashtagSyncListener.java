/*
 * Reads a comma-separated hashtag string and hands the resulting list to EETActivity.loadHashtags
 * for the given key and view. An empty or missing value leaves the view untouched.
 */
package app.listeners;

import android.text.TextUtils;

import app.util.StringList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.EETActivity;
import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;
import java.util.Arrays;

public class HashtagSyncListener implements ValueEventListener {

    public final HashtagView view;
    public final EETActivity activity;
    public final String key;

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        String hashTags = dataSnapshot.getValue(String.class);
        if (!TextUtils.isEmpty(hashTags)) {
            StringList list = new StringList();
            // String.split drops trailing empty pieces, so "x,a,b," yields x, a, b. remove(0) is
            // then applied before the list is passed on, which as an index removal leaves a, b.
            ArrayList<String> tags = new ArrayList(Arrays.asList(hashTags.split(",")));
            list.addAll(tags);
            list.remove(0);
            EETActivity.loadHashtags(activity, key, list, view);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    public HashtagSyncListener(EETActivity activity, String key, HashtagView view) {
        this.activity = activity;
        this.key = key;
        this.view = view;
    }
}
