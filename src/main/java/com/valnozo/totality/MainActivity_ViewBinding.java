/*
 * Resolves each bound view of MainActivity from the inflated layout by id and assigns it to the
 * matching public field. ButterKnife.bind locates this class by name and calls the constructor
 * with the activity and its content view. Each lookup is required, so a missing id or a view of
 * the wrong type fails the bind. That includes tv_message, which is checked even though it is kept
 * only in a local.
 */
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

import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rl_evaluation = Utils.findRequiredViewAsType(source, R.id.rl_evaluation, "field 'rl_evaluation'", ScaleRelativeLayout.class);
    target.tv_msg_filter = Utils.findRequiredViewAsType(source, R.id.tv_msg_filter, "field 'tv_msg_filter'", TextView.class);
    target.hashtags = Utils.findRequiredViewAsType(source, R.id.hashtags, "field 'hashtags'", HashtagView.class);
    target.hashtags2 = Utils.findRequiredViewAsType(source, R.id.hashtags2, "field 'hashtags2'", HashtagView.class);
    target.tv_clear_filter = Utils.findRequiredViewAsType(source, R.id.tv_clear_filter, "field 'tv_clear_filter'", TextView.class);
    target.tv_rep = Utils.findRequiredViewAsType(source, R.id.tv_rep, "field 'tv_rep'", TextView.class);
    TextView tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.expandable_layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandable_layout'", ExpandableLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.menu_filter = Utils.findRequiredViewAsType(source, R.id.fab, "field 'menu_filter'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
  }
}
