package com.google.firebase.database.collection;

/**
 * Stand-in for firebase-database, which no registry here serves:
 * only the map builder's key translator is used here. Builder.a is the library's identity
 * translator, under the name the merged code here calls it by.
 */
public abstract class ImmutableSortedMap<K, V> {
    public static class Builder {
        public interface KeyTranslator<C, D> {
            D translate(C key);
        }

        public static Object a(Object key) {
            return key;
        }
    }
}
