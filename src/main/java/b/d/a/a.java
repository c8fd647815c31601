/*
 * Implements l_2.b_2 by wrapping the four passed arguments in a new SyncEngine.
 */
package b.d.a;

import android.content.Context;

import app.util.SyncEngine;
import b.d.a.o.l_2;
import b.d.a.o.m_2;

public final class a implements l_2.b_2 {
  @Override
  public j_2 a(c requests, b.d.a.o.h_2 viewModel, m_2 state, Context context) {
    // Each call builds a fresh engine; nothing is cached or reused.
    return new SyncEngine(requests, viewModel, state, context);
  }
}
