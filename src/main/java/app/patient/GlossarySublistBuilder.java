/*
 * Builds the glossary sublist rows from the children of a snapshot. It inflates one
 * item_glossary_sublist row per mapped child and numbers text rows with a running bullet counter.
 * It shows title, content or a tappable image, applies red text when asked, and appends the row to
 * the fragment's ll_sublist. A child that has its own "sublist" node is passed back to
 * fragment.addSublistItems with the row's nested container, so nesting is built through the
 * fragment. Rows keep the snapshot's child order.
 */
package app.patient;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppHelper;
import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.bumptech.glide.Glide;
import com.valnozo.totality.ImageActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.fragment.GlossaryFragment;
import com.valnozo.totality.modal.Glossary;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

public class GlossarySublistBuilder implements ValueEventListener {
    public final GlossaryFragment fragment;

    public GlossarySublistBuilder(GlossaryFragment glossaryFragment) {
        this.fragment = glossaryFragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // i is the bullet number. It goes up for each mapped child and down again for rows that
        // should not use a number, so the next text row reuses it.
        Iterator it = dataSnapshot.getChildren().iterator();
        int i = 0;
        while (it.hasNext()) {
            DataSnapshot childSnapshot = (DataSnapshot) it.next();
            // This first mapped copy is used for the null check and for the title passed to the
            // image viewer.
            final Glossary glossary = childSnapshot.getValue(Glossary.class);
            if (glossary != null) {
                i++;
                // This second copy is the one that gets the snapshot and fills the row.
                final Glossary glossary2 = childSnapshot.getValue(Glossary.class);
                if (glossary2 != null) {
                    glossary2.setDataSnapshot(childSnapshot);
                    // The row is inflated with no parent, so its layout params are set explicitly
                    // before addView.
                    View inflate = this.fragment.inflater.inflate(R.layout.item_glossary_sublist, null, false);
                    final LinearLayout linearLayout = (ScaleLinearLayout) inflate.findViewById(R.id.ll_text);
                    final ScaleLinearLayout linearLayout2 = inflate.findViewById(R.id.ll_sublist);
                    final ImageView imageView = inflate.findViewById(R.id.iv_item);
                    TextView textView = inflate.findViewById(R.id.tv_bullet);
                    TextView textView2 = inflate.findViewById(R.id.tv_title);
                    TextView textView3 = inflate.findViewById(R.id.tv_content);
                    // The label uses the current i before any image or sublist adjustment. For
                    // children [text, image, text], the labels are 1, then 2 on the image row (i
                    // drops back to 1), then 2 on the last text row.
                    AppHelper.setHtmlText(textView, AppHelper.formatSectionLabel(" ", i));
                    if (!TextUtils.isEmpty(glossary2.getTitle())) {
                        // The text block is shown if either the title or the content is present.
                        linearLayout.setVisibility(View.VISIBLE);
                        AppHelper.setHtmlText(textView2, glossary2.getTitle());
                    } else {
                        textView2.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(glossary2.getContent())) {
                        linearLayout.setVisibility(View.VISIBLE);
                        AppHelper.setHtmlText(textView3, glossary2.getContent());
                    } else {
                        textView3.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(glossary2.getImage())) {
                        Glide.with(this.fragment.context).load(glossary2.getImage()).into(imageView);
                        // An image row hides the text block and shows only the picture.
                        linearLayout.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        // image items do not take a bullet number
                        i--;
                        // Tapping the image opens ImageActivity with the title as "name" and the
                        // image address as "url".
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(GlossarySublistBuilder.this.fragment.context, ImageActivity.class);
                                intent.putExtra("name", glossary.getTitle());
                                intent.putExtra("url", glossary2.getImage());
                                GlossarySublistBuilder.this.fragment.startActivity(intent);
                            }
                        });
                    } else {
                        imageView.setVisibility(View.GONE);
                    }

                    // Only the exact value "red" recolors bullet, title and content. Any other
                    // value keeps the layout's colors.
                    if (!TextUtils.isEmpty(glossary2.getColor()) && glossary2.getColor().equals("red")) {
                        textView.setTextColor(this.fragment.getResources().getColor(R.color.red));
                        textView2.setTextColor(this.fragment.getResources().getColor(R.color.red));
                        textView3.setTextColor(this.fragment.getResources().getColor(R.color.red));
                    }

                    // A nested sublist shows the inner container and hides the image, even one
                    // already loaded above.
                    if (childSnapshot.hasChild("sublist")) {
                        linearLayout2.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);

                        this.fragment.addSublistItems(glossary2, linearLayout2);
                        // A pure container row, with no title and no content, hides its bullet and
                        // gives the number back, so the next sibling reuses it.
                        if (TextUtils.isEmpty(glossary2.getContent()) && TextUtils.isEmpty(glossary2.getTitle())) {
                            textView.setVisibility(View.GONE);
                            i--;
                        }
                    }
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the width and
                    // wraps its height.
                    inflate.setLayoutParams(new ScaleLinearLayout.LayoutParams(-1, -2));
                    // Each row is appended to the fragment's ll_sublist.
                    this.fragment.ll_sublist.addView(inflate);
                }
            }
        }
    }

    @Override
    public void onCancelled(final DatabaseError databaseError) {
    }
}
