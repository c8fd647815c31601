/*
 * Subclasses b.d.a.r.e_2 so that the overridden calls return this class, each by casting the
 * superclass result to AppRequestOptions. SyncEngine.t relies on b here to turn any other
 * b.d.a.r.e_2 into an AppRequestOptions before passing it on. Both clone and d_6 go through the
 * superclass d_6.
 */
package app.util;

import android.annotation.SuppressLint;

@SuppressLint("CheckResult")
public final class AppRequestOptions extends b.d.a.r.e_2 implements Cloneable {

    @Override
    public b.d.a.r.a c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public b.d.a.r.a d_6() {
        return (AppRequestOptions) super.d_6();
    }

    @Override
    public Object clone() {
        return (AppRequestOptions) super.d_6();
    }

    @Override
    public b.d.a.r.a e(Class clazz) {
        return (AppRequestOptions) super.e(clazz);
    }

    @Override
    public b.d.a.r.a f(b.d.a.n.n.k_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public b.d.a.r.a g(b.d.a.n.p.c.l_2 transformation) {
        return (AppRequestOptions) super.g(transformation);
    }

    /**
     * Unlike the other overrides, this one never calls the superclass i. It sets the inherited
     * field v to true and returns this same object, so no copy is made.
     */
    @Override
    public b.d.a.r.a i() {
        v = true;
        return this;
    }

    @Override
    public b.d.a.r.a j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public b.d.a.r.a k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public b.d.a.r.a l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public b.d.a.r.a n(int width, int height) {
        return (AppRequestOptions) super.n(width, height);
    }

    @Override
    public b.d.a.r.a o(b.d.a.f_2 priority) {
        return (AppRequestOptions) super.o(priority);
    }

    @Override
    public b.d.a.r.a q(b.d.a.n.g_2 option, Object value) {
        return (AppRequestOptions) super.q(option, value);
    }

    @Override
    public b.d.a.r.a r(b.d.a.n.f_2 decodeFormat) {
        return (AppRequestOptions) super.r(decodeFormat);
    }

    @Override
    public b.d.a.r.a s(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.s(onlyRetrieveFromCache);
    }

    @Override
    public b.d.a.r.a v(boolean skipMemoryCache) {
        return (AppRequestOptions) super.v(skipMemoryCache);
    }

    @Override
    public AppRequestOptions b(b.d.a.r.a<?> other) {
        return (AppRequestOptions) super.b(other);
    }
}
