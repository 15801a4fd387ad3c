package app.resource;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A container for a configuration value that can be used by a {@link ResourceDecoder}, {@link
 * ResourceEncoder} or {@link ResourceTransformation} and affects how resources or data are
 * decoded or transformed.
 *
 * @param <T> The type of the option value.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class Option<T> {

    // One no-op instance shared for every T. The unchecked cast never fails at runtime because the
    // value is never read.
    @SuppressWarnings("unchecked")
    public static final Option.Updater<Object> EMPTY_UPDATER = new Option.Updater<Object>() {
        @Override
        public void update(
                byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    public final T value;
    public final String key;
    public final Updater<T> updater;
    // Cached lazily and volatile, so a value written by one thread is seen by others.
    public volatile byte[] keyBytes;

    /**
     * Returns a new {@link Option} with the given key, default value and updater.
     *
     * @param key            The name that identifies this {@link Option} instance.
     * @param defaultValue   The value returned by {@link Options} when none was set for this option.
     * @param updater        The {@link Updater} that adds the option's value to a message digest.
     */
    public static <T> Option<T> create(String key, T defaultValue,
                                       Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    /**
     * Returns a new {@link Option} with the given key and a null default value.
     *
     * @see #create(String, Object, Updater)
     */
    public static <T> Option<T> createKey(String key) {
        // A null default with the no-op updater means the value adds nothing to disk cache keys.
        return new Option<>(key, /*value=*/ null, Option.<T>emptyUpdater());
    }

    /**
     * Returns a new {@link Option} with the given key and this default value.
     *
     * @see #create(String, Object, Updater)
     */
    public static <T> Option<T> createWithValue(String key, T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
    }

    public Option(String key, T defaultValue, Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @SuppressWarnings("unchecked")
    public static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) EMPTY_UPDATER;
    }

    /**
     * Returns the default value of the option or null if none.
     */
    public T getValue() {
        return value;
    }

    public final byte[] getKeyBytes() {
        // Concurrent first calls may both encode the key, but they store equal arrays.
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    public boolean equals(Object o) {
        if (o instanceof Option) {
            final Option<?> other = (Option<?>) o;
            // Equality and hash use the key alone, so options with the same key but different
            // defaults or updaters are equal and share one entry in Options.
            return key.equals(other.key);
        }
        return false;
    }

    // The value is whatever Options holds for this option, not necessarily the default.
    public void update(T value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    /**
     * Adds an option's value, together with its key bytes, to a message digest.
     */
    public interface Updater<T> {
        void update(
                byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
