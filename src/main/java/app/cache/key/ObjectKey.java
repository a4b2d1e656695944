/*
 * Wraps any non-null object as a Glide cache key. The key's equality and hash come from the
 * object's equals and hashCode, while its disk-cache bytes come from the object's toString text.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two unequal objects with the same toString text write the same bytes, so they share a
        // disk cache entry.
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) object).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
