/*
 * Assigns GlossaryFragment's close icon, title, content and top-level sublist container from the
 * source view by id. Each lookup throws when its view is missing or of another type, naming the
 * quoted field in the message, and unbind leaves the fields as they are.
 */
package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.R;

import butterknife.internal.Utils;

public class GlossaryFragment_ViewBinding implements Unbinder {
  public GlossaryFragment_ViewBinding(GlossaryFragment target, View source) {
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field \'iv_close\'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tv_title\'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field \'tv_content\'", TextView.class);
    target.ll_sublist = Utils.findRequiredViewAsType(source, R.id.ll_sublist, "field \'ll_sublist\'", ScaleLinearLayout.class);
  }

  public void unbind() {
  }
}
