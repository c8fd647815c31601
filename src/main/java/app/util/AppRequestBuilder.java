/*
 * Subclasses b.d.a.i_2 so that each override hands back the superclass result cast to
 * AppRequestBuilder, letting callers keep this type across a chain of calls. SyncEngine creates it
 * in l, and SyncEngine's p and q continue through C and E here. Every cast works only when the
 * superclass returns an instance of this class, such as this object or a copy of it. Any other
 * result throws ClassCastException at the call.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("CheckResult")
public class AppRequestBuilder<TranscodeType> extends b.d.a.i_2<TranscodeType> implements Cloneable {

    /**
     * Passes all four arguments unchanged to the superclass; SyncEngine.l supplies itself as
     * requestManager.
     */
    public AppRequestBuilder(
            b.d.a.c glide,
            b.d.a.j_2 requestManager,
            Class<TranscodeType> clazz,
            Context context) {
        super(glide, requestManager, clazz, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The cast holds only while the superclass clone returns an object of this runtime class.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public b.d.a.i_2 C(Integer resourceId) {
        // Resource ids from SyncEngine.p arrive here; the cast keeps the builder type for the
        // caller.
        return (AppRequestBuilder<TranscodeType>) super.C(resourceId);
    }

    @Override
    public b.d.a.r.a b(b.d.a.r.a other) {
        return (AppRequestBuilder<TranscodeType>) super.x_3(other);
    }

    @Override
    public b.d.a.r.a d_6() {
        // Routes through this class's own clone, so the copy returned is already an
        // AppRequestBuilder.
        return clone();
    }

    @Override
    public b.d.a.r.a e(Class clazz) {
        return (AppRequestBuilder<TranscodeType>) super.e(clazz);
    }

    @Override
    public b.d.a.r.a f(b.d.a.n.n.k_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.f(strategy);
    }

    @Override
    public b.d.a.r.a g(b.d.a.n.p.c.l_2 transformation) {
        return (AppRequestBuilder<TranscodeType>) super.g(transformation);
    }

    @Override
    public b.d.a.r.a j() {
        return (AppRequestBuilder<TranscodeType>) super.j();
    }

    @Override
    public b.d.a.r.a k() {
        return (AppRequestBuilder<TranscodeType>) super.k();
    }

    @Override
    public b.d.a.r.a l() {
        return (AppRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    public b.d.a.r.a n(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.n(width, height);
    }

    @Override
    public b.d.a.r.a o(b.d.a.f_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.o(priority);
    }

    @Override
    public b.d.a.r.a q(b.d.a.n.g_2 option, Object value) {
        return (AppRequestBuilder<TranscodeType>) super.q(option, value);
    }

    @Override
    public b.d.a.r.a r(b.d.a.n.f_2 decodeFormat) {
        return (AppRequestBuilder<TranscodeType>) super.r(decodeFormat);
    }

    @Override
    public b.d.a.r.a s(boolean onlyRetrieveFromCache) {
        return (AppRequestBuilder<TranscodeType>) super.s(onlyRetrieveFromCache);
    }

    @Override
    public b.d.a.r.a v(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.v(skipMemoryCache);
    }

    @Override
    public b.d.a.i_2 x_3(b.d.a.r.a requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.x_3(requestOptions);
    }

    @Override
    public b.d.a.i_2 w(b.d.a.r.d_2 requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.w(requestListener);
    }

    @Override
    public b.d.a.i_2 D(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.D(model);
    }

    @Override
    public b.d.a.i_2 E(String url) {
        // String URLs from SyncEngine.q arrive here after n() has produced the builder.
        return (AppRequestBuilder<TranscodeType>) super.E(url);
    }

}
