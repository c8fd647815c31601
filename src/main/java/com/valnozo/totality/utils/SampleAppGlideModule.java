/*
 * An app-level Glide module whose applyOptions leaves the GlideBuilder at its defaults.
 */
package com.valnozo.totality.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public class SampleAppGlideModule extends AppGlideModule {
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
  }
}
