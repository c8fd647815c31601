/*
 * Holds the views of a property row that has three hashtag views and routes tag selections from
 * all three to one listener. Each selected tag is trimmed and given an initial capital. Its name
 * is then read once under the prescription reference, with the result handled by a
 * DataExistsListener given this holder and the name.
 */
package app.analysis.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;

import com.valnozo.totality.R;
import com.greenfrvr.hashtagview.HashtagView;

public class PropertyViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public TextView titleView;
    public TextView subtitleView;
    public HashtagView propertyTags1;
    public HashtagView propertyTags2;
    public HashtagView propertyTags3;
    public ImageView moreIcon;

    /**
     * The selection flag b is not read, so deselecting a tag starts the same lookup as selecting
     * it.
     */
    public HashtagView.TagsSelectListener tagListener = new HashtagView.TagsSelectListener() {
        @Override
        public void onItemSelected(Object o, boolean b) {
            String s = (String) o;
            s = s.trim();
            // capitalise the first letter, lower-case the rest
            s = String.valueOf(s.toUpperCase().charAt(0)) + s.substring(1, s.length()).toLowerCase();
            checkLinkedProperties(s);
        }
    };

    public PropertyViewHolder(View v, Context context) {
        super(v);
        this.context = context;

        titleView = (TextView) v.findViewById(R.id.tv_title);
        subtitleView = (TextView) v.findViewById(R.id.tv_sub_title);
        propertyTags1 = (HashtagView) v.findViewById(R.id.ht_prp1);
        propertyTags2 = (HashtagView) v.findViewById(R.id.ht_prp2);
        propertyTags3 = (HashtagView) v.findViewById(R.id.ht_prp3);
        moreIcon = (ImageView) v.findViewById(R.id.iv_more);
        // One shared listener on all three views gives them identical handling.
        propertyTags1.addOnTagSelectListener(tagListener);
        propertyTags2.addOnTagSelectListener(tagListener);
        propertyTags3.addOnTagSelectListener(tagListener);
    }

    private void checkLinkedProperties(String propertyName) {
        Log.w("jordan", "name - " + propertyName);
        // A single-value listener reads the node once and does not keep watching it.
        AppHelper.prescriptionRef.child(propertyName)
                .addListenerForSingleValueEvent(new DataExistsListener(PropertyViewHolder.this, propertyName));
    }
}
