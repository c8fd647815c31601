/*
 * Subclasses b.d.a.j_2 so that builders come out as AppRequestBuilder and stored options as
 * AppRequestOptions. l creates each builder and m builds on it. p and q take their builder from n.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

@SuppressLint("CheckResult")
public class SyncEngine extends b.d.a.j_2 {

    public SyncEngine(b.d.a.c glide, b.d.a.o.h_2 lifecycle, b.d.a.o.m_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public void t(b.d.a.r.e_2 toSet) {
        // Any other options object is merged into a fresh AppRequestOptions through its b, so the
        // superclass t always receives an AppRequestOptions.
        if (!(toSet instanceof AppRequestOptions)) {
            toSet = ((AppRequestOptions) new AppRequestOptions()).b(toSet);
        }
        super.t(toSet);
    }

    @Override
    public b.d.a.i_2 l(Class clazz) {
        // Every builder made here is an AppRequestBuilder, which the cast in m relies on.
        return new AppRequestBuilder(c, this, clazz, d);
    }

    @Override
    public b.d.a.i_2 m() {
        return (AppRequestBuilder) l(Bitmap.class).x_3(n);
    }

    @Override
    public b.d.a.i_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public b.d.a.i_2 p(Integer resourceId) {
        return (AppRequestBuilder) n().C(resourceId);
    }

    @Override
    public b.d.a.i_2 q(String url) {
        return (AppRequestBuilder) n().E(url);
    }
}
