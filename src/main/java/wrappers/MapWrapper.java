/*
 * Presents a MapStore as a java.util Map of StoredValue entries, passing get, containsKey, put,
 * remove and entrySet straight to the store it was built with.
 */
package wrappers;

import java.util.AbstractMap;
import java.util.Set;

import data.map.MapStore;
import values.StoredValue;

/** A map over a MapStore: every read and write goes to the wrapped store. */
public class MapWrapper extends AbstractMap<Object, StoredValue> {
    private final MapStore base;

    public MapWrapper(MapStore base) {
        this.base = base;
    }

    /**
     * AbstractMap derives size, isEmpty, keySet, values and iteration from this set, so those
     * reads go to the store too.
     */
    @Override
    public Set<Entry<Object, StoredValue>> entrySet() {
        return base.entrySet();
    }

    @Override
    public StoredValue get(Object key) {
        return base.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return base.containsKey(key);
    }

    @Override
    public StoredValue put(Object key, StoredValue value) {
        return base.put(key, value);
    }

    @Override
    public StoredValue remove(Object key) {
        return base.remove(key);
    }
}
