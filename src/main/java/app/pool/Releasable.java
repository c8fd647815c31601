package app.pool;

/**
 * Tracks whether a pooled object has already been handed back to its pool.
 */
public abstract class Releasable {

    /** Throws if the tracked object has already been released. */
    public abstract void release();

    /**
     * ObjectPool casts getVerifier() to this type. released is volatile, so a write on one thread
     * is visible on others.
     */
    public static class ReleaseGuard extends Releasable {
        public volatile boolean released;

        @Override
        public void release() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
