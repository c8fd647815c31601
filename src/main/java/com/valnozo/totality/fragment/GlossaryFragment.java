/*
 * Bottom sheet that shows either one glossary entry or a fixed text section, read once from the
 * Firebase Realtime Database. The caller sets type, glossaryKey and defaultTitle before the view
 * is created. onCreateView picks a database reference and a listener that receives this fragment,
 * then starts a single read. addSublistItems turns a snapshot's nested sublist children into
 * labelled rows and calls itself for deeper levels.
 */
package com.valnozo.totality.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.patient.GlossaryBackListener;
import app.patient.GlossaryDataListener;
import app.patient.GlossarySublistBuilder;
import app.util.AppHelper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.bumptech.glide.Glide;
import com.valnozo.totality.ImageActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.modal.Glossary;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class GlossaryFragment extends BottomSheetDialogFragment {

    public String glossaryKey = "";
    /**
     * "glossary" reads glossaryRef under glossaryKey, "preface" reads prefaceRef, and any other
     * value reads aimsObjectivesRef.
     */
    public String type = "glossary";
    public String defaultTitle = "Title";

    public Context context;
    public View rootView;
    public LayoutInflater inflater;

    //Ui
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.ll_sublist)
    public ScaleLinearLayout ll_sublist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_glossary, container, false);

        context = rootView.getContext();
        ButterKnife.bind(this, rootView);
        iv_close.setOnClickListener(new GlossaryBackListener(this));

        // Kept as a field because addSublistItems inflates its rows with it, so that method must
        // not run before onCreateView.
        this.inflater = LayoutInflater.from(context);

        Query ref;
        ValueEventListener listener;

        if (type.equals("glossary")) {
            ref = AppHelper.glossaryRef.child(glossaryKey);
            listener = new GlossaryDataListener(this);
        } else {
            // Non-glossary types start from aimsObjectivesRef and switch only for preface, so an
            // unknown type falls back to aimsObjectivesRef. These types show defaultTitle, while
            // the glossary path sets no title here.
            ref = AppHelper.aimsObjectivesRef;
            tv_title.setText(defaultTitle);
            if (type.equals("preface")) {
                ref = AppHelper.prefaceRef;
            }
            listener = new GlossarySublistBuilder(this);
        }

        ref.addListenerForSingleValueEvent(listener);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetBehavior.from((View) rootView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Adds one row to ll for each child under the sublist node of the glossary's snapshot, or
     * hides ll when that node is absent. bullet falls back to "1" when the entry has none, and it
     * is passed with a running index to AppHelper.formatSectionLabel to build each row's label.
     */
    public void addSublistItems(final Glossary glossary, ScaleLinearLayout ll) {
        Glossary item;
        String bullet = "1";
        if (!TextUtils.isEmpty(glossary.getBullet())) {
            bullet = glossary.getBullet();
        }
        if (glossary.getDataSnapshot().child("sublist").exists()) {
            ll.setVisibility(View.VISIBLE);
            int index = 0;
            for (DataSnapshot dsp : glossary.getDataSnapshot().child("sublist").getChildren()) {
                // index counts numbered rows. Image rows, and rows with no title or content that
                // carry their own sublist, give their number back. With text, image, text children
                // the labels are built with 1, 2 and 2, and the image row hides ll_text.
                index++;
                item = dsp.getValue(Glossary.class);
                // The snapshot is attached to the parsed item so that the recursive call below can
                // read that item's own sublist child.
                if (item != null) {
                    item.setDataSnapshot(dsp);
                } else {
                    continue;
                }
                // Inflated without a parent, so the layout params from the XML are dropped; they
                // are set explicitly before the row is added.
                View view = inflater.inflate(R.layout.item_glossary_sublist, null, false);
                ScaleLinearLayout ll_text = (ScaleLinearLayout) view.findViewById(R.id.ll_text);
                ScaleLinearLayout ll_sublist = (ScaleLinearLayout) view.findViewById(R.id.ll_sublist);
                ImageView iv_item = (ImageView) view.findViewById(R.id.iv_item);
                TextView tv_bullet = (TextView) view.findViewById(R.id.tv_bullet);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                AppHelper.setHtmlText(tv_bullet, AppHelper.formatSectionLabel(bullet, index));
                if (!TextUtils.isEmpty(item.getTitle())) {
                    ll_text.setVisibility(View.VISIBLE);
                    AppHelper.setHtmlText(tv_title, item.getTitle());
                } else {
                    tv_title.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getContent())) {
                    ll_text.setVisibility(View.VISIBLE);
                    AppHelper.setHtmlText(tv_content, item.getContent());
                } else {
                    tv_content.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getImage())) {
                    Glide.with(context).load(item.getImage()).into(iv_item);
                    // An image row shows only the picture. Tapping it opens ImageActivity with the
                    // parent entry's title as name and this item's image as url.
                    ll_text.setVisibility(View.GONE);
                    iv_item.setVisibility(View.VISIBLE);
                    index--;
                    // item is reassigned on every pass, so a final copy is needed for the click
                    // listener to capture it.
                    final Glossary g = item;
                    iv_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ImageActivity.class);
                            intent.putExtra("name", glossary.getTitle());
                            intent.putExtra("url", g.getImage());
                            context.startActivity(intent);
                        }
                    });
                } else {
                    iv_item.setVisibility(View.GONE);
                }
                // Only the exact value red recolours the bullet, title and content.
                if (!TextUtils.isEmpty(item.getColor()) && item.getColor().equals("red")) {
                    tv_bullet.setTextColor(context.getResources().getColor(R.color.red));
                    tv_title.setTextColor(context.getResources().getColor(R.color.red));
                    tv_content.setTextColor(context.getResources().getColor(R.color.red));
                }
                // A nested sublist takes priority over the image, which is hidden, and is rendered
                // into this row's own ll_sublist by recursion, one level per nesting depth.
                if (dsp.hasChild("sublist")) {
                    ll_sublist.setVisibility(View.VISIBLE);
                    iv_item.setVisibility(View.GONE);
                    addSublistItems(item, ll_sublist);
                    if (TextUtils.isEmpty(item.getContent()) && TextUtils.isEmpty(item.getTitle())) {
                        tv_bullet.setVisibility(View.GONE);
                        index--;
                    }
                }
                view.setLayoutParams(new ScaleLinearLayout.LayoutParams(ScaleLinearLayout.LayoutParams.MATCH_PARENT, ScaleLinearLayout.LayoutParams.WRAP_CONTENT));
                ll.addView(view);
            }
        } else {
            ll.setVisibility(View.GONE);
        }

    }

}
