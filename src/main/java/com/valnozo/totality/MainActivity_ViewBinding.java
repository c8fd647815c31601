package com.valnozo.totality;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.greenfrvr.hashtagview.HashtagView;

import f.b.c;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.recyclerView = c.c(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rl_evaluation = c.c(source, R.id.rl_evaluation, "field 'rl_evaluation'", ScaleRelativeLayout.class);
    target.tv_msg_filter = c.c(source, R.id.tv_msg_filter, "field 'tv_msg_filter'", TextView.class);
    target.hashtags = c.c(source, R.id.hashtags, "field 'hashtags'", HashtagView.class);
    target.hashtags2 = c.c(source, R.id.hashtags2, "field 'hashtags2'", HashtagView.class);
    target.tv_clear_filter = c.c(source, R.id.tv_clear_filter, "field 'tv_clear_filter'", TextView.class);
    target.tv_rep = c.c(source, R.id.tv_rep, "field 'tv_rep'", TextView.class);
    TextView tv_message = c.c(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.expandable_layout = c.c(source, R.id.expandable_layout, "field 'expandable_layout'", ExpandableLayout.class);
    target.arrow = c.c(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.btn_save = c.c(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.menu_filter = c.c(source, R.id.fab, "field 'menu_filter'", FloatingActionButton.class);
  }
}
