/*
 * Shows the how-to-use content. onCreate reads AppHelper.howToUseRef once through a
 * GlossarySublistListener, and addSublist turns a Glossary's sublist children into inflated rows
 * inside a given container. Each row gets a bullet label, a title and content, or a tappable
 * image. A nested sublist is drawn by calling addSublist again on the row's own container, so the
 * nesting depth follows the data.
 */
package com.valnozo.totality;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.BaseConnectivityActivity;
import app.listeners.GlossarySublistListener;
import app.util.AppHelper;

import com.google.firebase.database.DataSnapshot;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.bumptech.glide.Glide;
import com.valnozo.totality.modal.Glossary;

public class HTWActivity extends BaseConnectivityActivity {

    @BindView(R.id.ll_sublist)
    public ScaleLinearLayout ll_sublist;


    public LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htw);
        setupToolbar("How It Works", true);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        AppHelper.howToUseRef.addListenerForSingleValueEvent(new GlossarySublistListener(this));
    }

    public void addSublist(Glossary glossary, ScaleLinearLayout ll_root) {
        // The scheme is "1" unless the parent's bullet is non-empty, and every child at this level
        // uses the same scheme.
        String scheme = "1";
        if (!TextUtils.isEmpty(glossary.getBullet()))
            scheme = glossary.getBullet();


        // Without a sublist child the container is hidden. The recursive call is only made for
        // children that have one, so this branch applies to the outermost call.
        if (glossary.getDataSnapshot().child("sublist").exists()) {
            ll_root.setVisibility(View.VISIBLE);
            int position = 0;
            for (DataSnapshot dataSnapshot : glossary.getDataSnapshot().child("sublist").getChildren()) {
                // Counted before the null check, so a child that fails to convert still uses up a
                // number.
                position++;
                Glossary glossary1 = dataSnapshot.getValue(Glossary.class);
                if (glossary1 != null) {
                    glossary1.setDataSnapshot(dataSnapshot);
                    View v = inflater.inflate(R.layout.item_glossary_sublist, null, false);
                    ScaleLinearLayout ll_text = (ScaleLinearLayout) v.findViewById(R.id.ll_text);
                    ScaleLinearLayout ll_sublist = (ScaleLinearLayout) v.findViewById(R.id.ll_sublist);
                    ImageView iv_item = (ImageView) v.findViewById(R.id.iv_item);
                    TextView tv_bullet = (TextView) v.findViewById(R.id.tv_bullet);
                    TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                    TextView tv_content = (TextView) v.findViewById(R.id.tv_content);

                    AppHelper.setHtmlText(tv_bullet, AppHelper.formatSectionLabel(scheme, position));

                    if (!TextUtils.isEmpty(glossary1.getTitle())) {
                        ll_text.setVisibility(View.VISIBLE);
                        AppHelper.setHtmlText(tv_title, glossary1.getTitle());
                    } else
                        tv_title.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(glossary1.getContent())) {
                        ll_text.setVisibility(View.VISIBLE);
                        AppHelper.setHtmlText(tv_content, glossary1.getContent());
                    } else
                        tv_content.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(glossary1.getImage())) {
                        Glide.with(HTWActivity.this).load(glossary1.getImage()).into(iv_item);
                        // The image replaces the text block even when a title or content was set
                        // above.
                        ll_text.setVisibility(View.GONE);
                        iv_item.setVisibility(View.VISIBLE);
                        // Image rows give their number back: position was raised for this child
                        // and now drops back. For text, image, text, the third row is labelled 2.
                        position--;

                        iv_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(HTWActivity.this, ImageActivity.class);
                                // The viewer gets the parent entry's title as its name and this
                                // child's image URL.
                                intent.putExtra("name", glossary.getTitle());
                                intent.putExtra("url", glossary1.getImage());
                                startActivity(intent);
                            }
                        });
                    } else iv_item.setVisibility(View.GONE);

                    // Only the exact value "red" recolors the row; any other value keeps the
                    // layout's colors.
                    if (!TextUtils.isEmpty(glossary1.getColor()) && glossary1.getColor().equals("red")) {
                        tv_bullet.setTextColor(getResources().getColor(R.color.red));
                        tv_title.setTextColor(getResources().getColor(R.color.red));
                        tv_content.setTextColor(getResources().getColor(R.color.red));
                    }

                    // Checked after the image step, so an entry with a nested sublist hides its
                    // image. Its children go into this row's own ll_sublist, a local that hides
                    // the field of the same name.
                    if (dataSnapshot.hasChild("sublist")) {
                        ll_sublist.setVisibility(View.VISIBLE);
                        iv_item.setVisibility(View.GONE);
                        addSublist(glossary1, ll_sublist);
                        // A row that only groups a sublist loses its bullet and gives its number
                        // back, so the next sibling takes it.
                        if (TextUtils.isEmpty(glossary1.getContent()) && TextUtils.isEmpty(glossary1.getTitle())) {
                            tv_bullet.setVisibility(View.GONE);
                            position--;
                        }
                    }
                    v.setLayoutParams(new ScaleLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ll_root.addView(v);
                }
            }
        } else
            ll_root.setVisibility(View.GONE);

    }
}
