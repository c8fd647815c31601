package com.valnozo.totality.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.R;
import com.greenfrvr.hashtagview.HashtagView;

import f.b.c;

public class EntryViewHolder_ViewBinding implements Unbinder {
  public EntryViewHolder_ViewBinding(EntryViewHolder target, View source) {
    target.tv_title = c.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_show_symptoms = c.c(source, R.id.ll_show_symptoms, "field 'll_show_symptoms'", ScaleLinearLayout.class);
    target.tv_pdf = c.c(source, R.id.tv_pdf, "field 'tv_pdf'", TextView.class);
    target.tv_non_analysed = c.c(source, R.id.tv_non_analysed, "field 'tv_non_analysed'", TextView.class);
    target.tv_sfft = c.c(source, R.id.tv_sfft, "field 'tv_sfft'", TextView.class);
    target.tv_lst = c.c(source, R.id.tv_lst, "field 'tv_lst'", TextView.class);
    target.tv_cr = c.c(source, R.id.tv_cr, "field 'tv_cr'", TextView.class);
    target.tv_removed = c.c(source, R.id.tv_removed, "field 'tv_removed'", TextView.class);
    target.tv_key_event = c.c(source, R.id.tv_key_event, "field 'tv_key_event'", TextView.class);
    target.tv_show_symptoms = c.c(source, R.id.tv_show_symptoms, "field 'tv_show_symptoms'", TextView.class);
    target.hashtagView = c.c(source, R.id.hashtags, "field 'hashtagView'", HashtagView.class);
    target.iv_more = c.c(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.arrow = c.c(source, R.id.arrow, "field 'arrow'", ImageView.class);
    c.c(source, R.id.ll_main, "field 'll_main'", ScaleLinearLayout.class);
  }
}
