package app.listeners;

import android.text.TextUtils;

import app.util.StringList;

import b.k.c.o.b_2;
import b.k.c.o.w.a1.p.a;

import com.valnozo.totality.EETActivity;
import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;
import java.util.Arrays;

public class HashtagSyncListener implements b.k.c.o.s {

    public final HashtagView view;
    public final EETActivity activity;
    public final String key;

    @Override
    public void p(b_2 dataSnapshot) {
        String hashTags = (String) a.b(dataSnapshot.a_5.c.getValue(), String.class);
        if (!TextUtils.isEmpty(hashTags)) {
            StringList list = new StringList();
            ArrayList<String> tags = new ArrayList(Arrays.asList(hashTags.split(",")));
            list.addAll(tags);
            list.remove(0);
            EETActivity.populateHashtags(activity, key, list, view);
        }
    }

    @Override
    public void n(b.k.c.o.c databaseError) {
    }

    public HashtagSyncListener(EETActivity activity, String key, HashtagView view) {
        this.activity = activity;
        this.key = key;
        this.view = view;
    }
}
