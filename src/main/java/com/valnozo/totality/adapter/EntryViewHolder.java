/*
 * Holds the views of one case card, bound by ButterKnife, together with the StepStore used to
 * translate tag labels. showHashtags fills the tag view: a key-event case shows its single data
 * value, and any other case shows its step list. Both normal and selected tags are translated and
 * then upper-cased.
 */
package com.valnozo.totality.adapter;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.common.util.StepStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Case;
import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;
import java.util.List;

public class EntryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.ll_show_symptoms)
    public ScaleLinearLayout ll_show_symptoms;

    @BindView(R.id.tv_pdf)
    public TextView tv_pdf;

    @BindView(R.id.tv_non_analysed)
    public TextView tv_non_analysed;

    @BindView(R.id.tv_sfft)
    public TextView tv_sfft;

    @BindView(R.id.tv_lst)
    public TextView tv_lst;

    @BindView(R.id.tv_cr)
    public TextView tv_cr;

    @BindView(R.id.tv_removed)
    public TextView tv_removed;

    @BindView(R.id.tv_key_event)
    public TextView tv_key_event;

    @BindView(R.id.tv_show_symptoms)
    public TextView tv_show_symptoms;

    @BindView(R.id.hashtags)
    public HashtagView hashtagView;

    @BindView(R.id.iv_more)
    public ImageView iv_more;

    @BindView(R.id.arrow)
    public ImageView arrow;

    /**
     * Set by the constructor and read by the tag transformer in showHashtags.
     */
    public StepStore translator = null;

    public EntryViewHolder(View itemView, StepStore translator) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.translator = translator;
    }

    public void showHashtags(Case model) {
        final List<String> list = new ArrayList<>();

        // A key event shows one tag from getData, while other cases show one tag per step entry.
        if (!model.isKeyEvent()) {
            list.addAll(model.getStepListData());
        } else {
            list.add(model.getData());
        }

        // Tags look the same whether selected or not. Every item is cast to String, so the list
        // must contain only strings.
        hashtagView.setTransformer(new HashtagView.DataStateTransform() {
            @Override
            public CharSequence prepare(Object item) {
                return new SpannableString(translator.translate((String) item).toUpperCase());
            }

            @Override
            public CharSequence prepareSelected(Object item) {
                return new SpannableString(translator.translate((String) item).toUpperCase());
            }
        });
        hashtagView.setData(list);
    }
}
