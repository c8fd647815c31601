/*
 * Assigns FilterFragment's close icon and filter RecyclerView from the source view. Each lookup
 * throws if its view is missing or of another type, naming the quoted field, and unbind leaves the
 * fields set.
 */
package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import butterknife.internal.Utils;

public class FilterFragment_ViewBinding implements Unbinder {
  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field \'iv_close\'", ImageView.class);
    target.rv_filter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field \'rv_filter\'", RecyclerView.class);
  }

  public void unbind() {
  }
}
