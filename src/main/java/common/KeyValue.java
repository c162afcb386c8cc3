package common;

/** A key and its value (a pair of a push's "updated_config" list). */
public class KeyValue<K, V> {
    private K key;
    private V value;

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
