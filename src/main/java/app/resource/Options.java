package app.resource;

import java.security.MessageDigest;

/**
 * Contains a set configuration values to apply when decoding or transforming a resource.
 */
public final class Options implements Key {
    public final androidx.collection.SimpleArrayMap<Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    public static <T> void updateEntry(Option<T> option, Object value,
                                        MessageDigest md) {
        // The unchecked cast relies on set(), which ties each value to its option's type.
        option.update((T) value, md);
    }

    /**
     * Adds the given key-value pair to the option mapping, replacing any value set for the same
     * option.
     *
     * @param option The option to modify.
     * @param value  The value to use for the option.
     * @param <T>    The type of the value the option modifies.
     * @return This set of options so that multiple set calls can be chained.
     */
    @SuppressWarnings("unchecked")
    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey is used instead of a null check, so an explicitly set null is returned
        // instead of the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    public void putAll(Options options) {
        values.putAll(options.values);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Entries are digested in the map's index order. An option with the no-op updater adds
        // nothing.
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            updateEntry(option, value, messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Equal when the same option keys map to equal values.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values=" + values
                + '}';
    }
}
