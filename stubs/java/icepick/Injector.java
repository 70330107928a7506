/*
 * Stand-in for the Icepick library (not served by any registry): the base of the committed
 * NAME$$Icepick classes, which save and restore a target's @State fields.
 */
package icepick;

import android.os.Bundle;

import java.util.Map;

public class Injector {

    /**
     * Saves and restores the fields of one target class; a subclass handles its own fields.
     */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /**
     * Keeps each value under the base key plus the field's key, through the field's Bundler.
     */
    public static class Helper {
        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        public java.lang.Object getWithBundler(Bundle state, String key) {
            return bundlers.get(key).get(baseKey + key, state);
        }

        @SuppressWarnings("unchecked")
        public void putWithBundler(Bundle state, String key, java.lang.Object value) {
            ((Bundler<java.lang.Object>) bundlers.get(key)).put(baseKey + key, value, state);
        }
    }
}
