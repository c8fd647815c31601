/*
 * Builds one glossary row. The title and the arrow both expand or collapse its section.
 * populateSublist inflates a view for each child under the entry's "sublist" node and recurses
 * into nested sublists. Children are numbered with the entry's bullet and a running counter. Each
 * child row shows its title and content, an image that opens ImageActivity, or a nested list, and
 * rows whose color is "red" are tinted. The Glossary passed in must carry its DataSnapshot, since
 * the children are read from it.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;

import com.google.firebase.database.DataSnapshot;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.bumptech.glide.Glide;
import com.valnozo.totality.ImageActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.modal.Glossary;

import net.cachapa.expandablelayout.ExpandableLayout;

public class GlossaryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.arrow)
    public ImageView arrow;
    @BindView(R.id.expandable_layout)
    public ExpandableLayout expandable_layout;
    @BindView(R.id.ll_sublist)
    public ScaleLinearLayout ll_sublist;
    
    public LayoutInflater inflater;
    
    public Context context;

    public GlossaryHolder(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        // Kept for populateSublist, which inflates one child view per sublist entry.
        inflater = LayoutInflater.from(context);
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from the state before the toggle: an expanded section gets
                // arrow_down and collapses, and a collapsed one gets arrow_up and expands with
                // animation.
                arrow.setImageResource(
                        expandable_layout.isExpanded() ?
                                R.drawable.arrow_down :
                                R.drawable.arrow_up);
                if (expandable_layout.isExpanded()) {
                    expandable_layout.collapse();
                } else {
                    expandable_layout.setExpanded(true, true);

                }
            }
        });

        // Tapping the title does the same as tapping the arrow.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrow.setImageResource(
                        expandable_layout.isExpanded() ?
                                R.drawable.arrow_down :
                                R.drawable.arrow_up);
                if (expandable_layout.isExpanded()) {
                    expandable_layout.collapse();
                } else {
                    expandable_layout.setExpanded(true, true);

                }
            }
        });

    }

    public void populateSublist(Glossary glossary, ScaleLinearLayout layout) {
        int i = 0;
        // Entries without a bullet of their own number their children with "1", and each nested
        // level uses its own entry's bullet.
        String bullet = "1";
        if (!TextUtils.isEmpty(glossary.getBullet())) bullet = glossary.getBullet();
        if (glossary.getDataSnapshot().child("sublist").exists()) {
            layout.setVisibility(View.VISIBLE);
            Iterable<DataSnapshot> children = glossary.getDataSnapshot().child("sublist").getChildren();
            for (DataSnapshot ds : children) {
                // The counter goes up for every child and back down for rows that take no number.
                // With children text, image, text, the first gets 1, the image is labelled 2 and
                // drops the counter back to 1, and the last text row gets 2.
                i++;
                Glossary currentGlossary = ds.getValue(Glossary.class);
                if (currentGlossary != null) {
                    // The snapshot is set before recursing, because populateSublist reads the
                    // nested children from it.
                    currentGlossary.setDataSnapshot(ds);
                    // Inflated without a parent, so the XML layout params are dropped; they are
                    // set by hand before addView.
                    View view = inflater.inflate(R.layout.item_glossary_sublist, null, false);
                    ScaleLinearLayout ll_text = view.findViewById(R.id.ll_text);
                    ScaleLinearLayout ll_sublist = view.findViewById(R.id.ll_sublist);
                    ImageView iv_item = view.findViewById(R.id.iv_item);
                    TextView tv_bullet = view.findViewById(R.id.tv_bullet);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    TextView tv_content = view.findViewById(R.id.tv_content);

                    AppHelper.setHtmlText(tv_bullet, AppHelper.formatSectionLabel(bullet, i));
                    // ll_text is shown when the child has a title or content, and an image hides
                    // it again.
                    if (!TextUtils.isEmpty(currentGlossary.getTitle())) {
                        ll_text.setVisibility(View.VISIBLE);
                        AppHelper.setHtmlText(tv_title, currentGlossary.getTitle());
                    } else tv_title.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(currentGlossary.getContent())) {
                        ll_text.setVisibility(View.VISIBLE);
                        AppHelper.setHtmlText(tv_content, currentGlossary.getContent());
                    } else tv_content.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(currentGlossary.getImage())) {
                        Glide.with(context).load(currentGlossary.getImage()).into(iv_item);
                        ll_text.setVisibility(View.GONE);
                        iv_item.setVisibility(View.VISIBLE);
                        // image rows are not numbered
                        i--;
                        iv_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent vocabularyIntent = new Intent(context, ImageActivity.class);
                                // ImageActivity gets the parent entry's title as the name and the
                                // child's image URL.
                                vocabularyIntent.putExtra("name", glossary.getTitle());
                                vocabularyIntent.putExtra("url", currentGlossary.getImage());
                                context.startActivity(vocabularyIntent);
                            }
                        });
                    } else iv_item.setVisibility(View.GONE);
                    // Only the exact value "red" tints the bullet, title and content.
                    if (!TextUtils.isEmpty(currentGlossary.getColor()) && currentGlossary.getColor().equals("red")) {
                        tv_bullet.setTextColor(context.getResources().getColor(R.color.red));
                        tv_title.setTextColor(context.getResources().getColor(R.color.red));
                        tv_content.setTextColor(context.getResources().getColor(R.color.red));
                    }

                    // A child with its own sublist shows that list in place of the image; a child
                    // that is only a container, with no title or content, loses its bullet and its
                    // number.
                    if (ds.hasChild("sublist")) {
                        ll_sublist.setVisibility(View.VISIBLE);
                        iv_item.setVisibility(View.GONE);
                        populateSublist(currentGlossary, ll_sublist);
                        if (TextUtils.isEmpty(currentGlossary.getContent()) && TextUtils.isEmpty(currentGlossary.getTitle())) {
                            tv_bullet.setVisibility(View.GONE);
                            i--;
                        }
                    }
                    view.setLayoutParams(new ScaleLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    layout.addView(view);
                }
            }
        } else {
            // With no sublist node, the container is hidden.
            layout.setVisibility(View.GONE);
        }
    }
}
