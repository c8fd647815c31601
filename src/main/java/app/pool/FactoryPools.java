package app.pool;

import android.util.Log;

/**
 * Provides factory methods that allow creating pools that generate their elements lazily on
 * demand.
 *
 */

public final class FactoryPools {
  /**
   * Shared do-nothing resetter, so objects go back to the pool in whatever state they are in.
   */
  public static final Resetter<Object> noopResetter =
      new Resetter<Object>() {
        public void reset(Object object) {
        }
      };

  /**
   * Create a new pool that will cache up to the given number of instances and will generate new
   * instances as needed with the given {@link Factory}.
   *
   * @param factory our factory for producing new instances
   * @param maxSize the maximum size of the cache
   */
  public static <T extends Poolable> e.h.k.c<T> createPool(int maxSize,
                                                         Factory<T> factory) {
    // Caches up to maxSize instances. createPool always uses the no-op resetter; cleanup such as
    // ListResetter needs an ObjectPool built directly.
    e.h.k.e_2 sourcePool = new e.h.k.e_2<>(maxSize);
    Resetter resetter = noopResetter;
    return new ObjectPool<T>(sourcePool, factory, resetter);
  }

  public static final class ObjectPool<T> implements e.h.k.c<T> {
    public final e.h.k.c<T> source;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public ObjectPool(e.h.k.c<T> source, Factory<T> factory,
                      Resetter<T> resetter) {
      this.source = source;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T b() {
      T result = this.source.b();
      // When the source yields null, the factory makes a new instance instead.
      if (result == null) {
        result = this.factory.create();
        if (Log.isLoggable("FactoryPools", 2)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Objects handed out are marked unreleased so release() on them passes. The verifier must be
      // a ReleaseGuard or the cast fails.
      if (result instanceof Poolable) {
        ((Releasable.ReleaseGuard) ((Poolable) result).getVerifier()).released = false;
      }
      return result;
    }

    @Override
    public boolean a(T instance) {
      // Marks the instance released before it goes back, so a later release() on it throws.
      if (instance instanceof Poolable) {
        ((Releasable.ReleaseGuard) ((Poolable) instance).getVerifier()).released = true;
      }
      // Reset runs before the instance returns to the source, so the resetter acts on it before it
      // can be handed out again.
      this.resetter.reset(instance);
      return this.source.a(instance);
    }
  }

  /**
   * An interface for creating new instances on demand.
   *
   * @param <T> Type of item this Factory can create.
   */
  public interface Factory<T> {
    T create();
  }

  /**
   * An interface that allows resetting an object to make it reusable.
   *
   * @param <T> Type of item this Resetter can reset.
   */
  public interface Resetter<T> {
    void reset(T object);
  }

  /**
   * A poolable interface that allows us to track when objects are pooled and help debug cases in
   * which users accidentally use an object after it has been passed to the pool.
   */
  public interface Poolable {
    Releasable getVerifier();
  }
}
