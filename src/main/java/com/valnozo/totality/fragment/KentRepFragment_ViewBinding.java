/*
 * Finds the RecyclerView with id rv_kent_rep and stores it on KentRepFragment; the lookup fails if
 * the view is missing or has another type.
 */
package com.valnozo.totality.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnozo.totality.R;

public class KentRepFragment_ViewBinding implements Unbinder {
  public KentRepFragment_ViewBinding(KentRepFragment fragment, View source) {
    fragment.rv_kent_rep = Utils.findRequiredViewAsType(source, R.id.rv_kent_rep, "field 'rv_kent_rep'", RecyclerView.class);
  }

  @Override
  public void unbind() {}
}
