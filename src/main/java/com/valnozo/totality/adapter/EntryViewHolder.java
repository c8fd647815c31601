package com.valnozo.totality.adapter;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.client.core.util.Translator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.modal.Case;
import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;
import java.util.List;

public class EntryViewHolder extends RecyclerView.ViewHolder {

    @BindView
    public TextView tv_title;

    @BindView
    public ScaleLinearLayout ll_show_symptoms;

    @BindView
    public TextView tv_pdf;

    @BindView
    public TextView tv_non_analysed;

    @BindView
    public TextView tv_sfft;

    @BindView
    public TextView tv_lst;

    @BindView
    public TextView tv_cr;

    @BindView
    public TextView tv_removed;

    @BindView
    public TextView tv_key_event;

    @BindView
    public TextView tv_show_symptoms;

    @BindView
    public HashtagView hashtagView;

    @BindView
    public ImageView iv_more;

    @BindView
    public ImageView arrow;

    public Translator translator = null;

    public EntryViewHolder(View itemView, Translator translator) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.translator = translator;
    }

    public void showHashtags(Case model) {
        final List<String> list = new ArrayList<>();

        if (!model.isKeyEvent()) {
            list.addAll(model.getStepListData());
        } else {
            list.add(model.getData());
        }

        hashtagView.P = new HashtagView.d_2() {
            @Override
            public CharSequence a(Object item) {
                return new SpannableString(translator.translate((String) item).toUpperCase());
            }

            @Override
            public CharSequence b(Object item) {
                return new SpannableString(translator.translate((String) item).toUpperCase());
            }
        };
        hashtagView.setData(list);
    }
}
