/*
 * A contract for storing one subscribed id, with set, get and clear, next to string key-value
 * pairs with put, get, remove and lookups.
 */
package app.preferences;

/**
 * The subscribed id plus a map of string values that outlive the process.
 */
public interface Subscriptions {
    void setSubscribedId(String id);

    String getSubscribedId();

    void clearSubscribedId();

    void put(String key, String value);

    String get(String key);

    void remove(String key);

    boolean containsKey(String key);

    boolean isEmpty();
}
