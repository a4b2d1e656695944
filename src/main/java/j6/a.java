package j6;

import android.util.Log;

import androidx.core.util.Pools;

public final class a {
    // Resetter that leaves released objects untouched.
    public static final e_2<Object> a = new e_2<Object>() {
        @Override
        public final void a(Object o) {
            // Nothing to reset.
        }
    };

    /**
     * The returned pool uses the no-op resetter, so released objects keep their state apart from
     * the released flag.
     */
    public static c_2 a(int i, b factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(i);
        e_2 resetter = a;
        return new c_2<>(pool, factory, resetter);
    }

    public static final class c_2<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> c;
        public final b<T> a;
        public final e_2<T> b;

        // Marks the object as released, resets it and hands it back to the delegate pool.
        @Override
        public final boolean release(T o) {
            // The flag is set before the reset and the delegate call, so the object counts as
            // released even if the delegate refuses it.
            if (o instanceof d) {
                ((d) o).c().a = true;
            }
            b.a(o);
            return c.release(o);
        }

        // Takes an object from the delegate pool, creating a new one when it is empty.
        @Override
        public final T acquire() {
            Object o = c.acquire();
            if (o == null) {
                o = a.a();
                // Priority 2 is Log.VERBOSE, so creations are logged only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + String.valueOf(o.getClass()));
                }
            }
            // Cleared for reused and newly created objects alike.
            if (o instanceof d) {
                ((d) o).c().a = false;
            }
            return (T) o;
        }

        public c_2(Pools.Pool delegate, b factory, e_2 resetter) {
            c = delegate;
            a = factory;
            b = resetter;
        }
    }

    public interface d {
        j6.d.a c();
    }

    public interface e_2<T> {
        void a(T p0);
    }

    public interface b<T> {
        T a();
    }
}
