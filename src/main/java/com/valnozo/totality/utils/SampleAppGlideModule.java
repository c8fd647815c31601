package com.valnozo.totality.utils;

import android.content.Context;

import app.request.d_2;
import b.d.a.p.a;

public class SampleAppGlideModule extends a {
  @Override
  public void b(Context context, d_2 builder) {
  }
}
