/*
 * Builds one glossary sub-list on HTWActivity from a database snapshot, inflating one item view
 * per child and adding it to activity.ll_sublist in snapshot order. Each text entry gets a running
 * bullet number, while image entries and entries that only hold a nested sub-list give their
 * number back to the next entry. Images load through Glide and open ImageActivity when tapped.
 * Nested "sublist" children are handed back to activity.addSublist, which fills the item's inner
 * container.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppHelper;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.bumptech.glide.Glide;
import com.valnozo.totality.HTWActivity;
import com.valnozo.totality.ImageActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.modal.Glossary;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Value listener bound to one HTWActivity; it uses that activity's inflater, its ll_sublist
 * container and its addSublist method.
 */
public class GlossarySublistListener implements ValueEventListener {

    private final HTWActivity activity;

    public GlossarySublistListener(HTWActivity activity) {
        this.activity = activity;
    }

    /**
     * Read errors are ignored, so the sub-list simply stays empty.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(final DataSnapshot snapshot) {
        // Running bullet number shared across the loop: it is raised before each entry and lowered
        // again for entries that should not take a number.
        int i = 0;
        for (DataSnapshot ds: snapshot.getChildren()) {
            final Glossary data = ds.getValue(Glossary.class);

            if (data == null) {
                continue;
            }

            // index keeps the number given to this entry. Text, image, text yields bullets 1 and
            // 2: the image briefly takes 2, gives it back, and the third entry gets 2 again.
            i++;
            final int index = i;

            final Glossary sublist = ds.getValue(Glossary.class);
            if (sublist != null) {
                // The snapshot is attached to the model so that activity.addSublist can reach this
                // entry's nested children.
                sublist.setDataSnapshot(ds);

                View vChild = activity.inflater.inflate(R.layout.item_glossary_sublist, null, false);
                LinearLayout ll_text = (ScaleLinearLayout) vChild.findViewById(R.id.ll_text);
                ScaleLinearLayout ll_sublist = (ScaleLinearLayout) vChild.findViewById(R.id.ll_sublist);
                ImageView iv_item = (ImageView) vChild.findViewById(R.id.iv_item);
                TextView tv_bullet = (TextView)vChild.findViewById(R.id.tv_bullet);
                TextView tv_title = ((TextView) vChild.findViewById(R.id.tv_title));
                TextView tv_content = ((TextView) vChild.findViewById(R.id.tv_content));

                // The bullet label is built from index even for entries whose bullet or text block
                // is hidden further down.
                AppHelper.setHtmlText(tv_bullet, AppHelper.formatSectionLabel("1", index));
                // The text block is shown when there is a title or content; an empty field hides
                // only its own TextView.
                if(!TextUtils.isEmpty(sublist.getTitle())) {
                    ll_text.setVisibility(View.VISIBLE);
                    AppHelper.setHtmlText(tv_title, sublist.getTitle());
                } else {
                    tv_title.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(sublist.getContent())) {
                    ll_text.setVisibility(View.VISIBLE);
                    AppHelper.setHtmlText(tv_content, sublist.getContent());
                } else {
                    tv_content.setVisibility(View.GONE);
                }

                // An image entry shows only the picture. The text block is hidden even if a title
                // exists, and the counter is lowered so the next entry reuses this number.
                if(!TextUtils.isEmpty(sublist.getImage())) {
                    Glide.with(activity)
                        .load(sublist.getImage())
                        .into(iv_item);
                    ll_text.setVisibility(View.GONE);
                    iv_item.setVisibility(View.VISIBLE);
                    // image entries don't take a bullet number
                    i--;

                    // Tapping the image opens ImageActivity with the entry title as "name" and the
                    // image address as "url".
                    iv_item.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(activity, ImageActivity.class);
                                intent.putExtra("name", data.getTitle());
                                intent.putExtra("url", sublist.getImage());
                                activity.startActivity(intent);
                            }
                        }
                    );
                } else {
                    iv_item.setVisibility(View.GONE);
                }

                // The colour is compared exactly, so only the lowercase value "red" recolours the
                // bullet, title and content.
                if(!TextUtils.isEmpty(sublist.getColor()) && sublist.getColor().equals("red")) {
                    tv_bullet.setTextColor(activity.getResources().getColor(R.color.red));
                    tv_title.setTextColor(activity.getResources().getColor(R.color.red));
                    tv_content.setTextColor(activity.getResources().getColor(R.color.red));
                }

                // An entry with a nested "sublist" child shows its inner container instead of an
                // image and fills it through activity.addSublist.
                if(ds.hasChild("sublist")) {
                    ll_sublist.setVisibility(View.VISIBLE);
                    iv_item.setVisibility(View.GONE);

                    activity.addSublist(sublist, ll_sublist);
                    // A pure container with no title and no content hides its bullet and gives its
                    // number back.
                    if(TextUtils.isEmpty(sublist.getContent()) && TextUtils.isEmpty(sublist.getTitle())) {
                        tv_bullet.setVisibility(View.GONE);
                        i--;
                    }
                }

                // Each item fills the parent width and wraps its height before it is appended, so
                // items stack in snapshot order.
                ScaleLinearLayout.LayoutParams lp = new ScaleLinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                vChild.setLayoutParams(lp);
                activity.ll_sublist.addView(vChild);
            }
        }
    }
}
