/*
 * Wraps innerMap as a MutableMap of StoredValue entries keyed by Any and as a MapStore; members
 * not overridden are delegated to innerMap and the overrides also forward to it, so reads and
 * writes act on innerMap alone.
 */
package data.map

import values.StoredValue
import java.util.Collections
import java.util.LinkedHashMap

class SyncValueMap(private val innerMap: MutableMap<Any, StoredValue>) : MutableMap<Any, StoredValue> by innerMap, MapStore {
    /**
     * Keeps insertion order, and each single call locks on the synchronized wrapper, but iterating
     * the key, value or entry views still needs a manual synchronized block on it.
     */
    constructor() : this(Collections.synchronizedMap(LinkedHashMap()))

    fun hasValue(value: StoredValue): Boolean = innerMap.containsValue(value)
    override fun get(key: Any): StoredValue? {
        return innerMap.get(key)
    }
    override fun containsKey(key: Any): Boolean {
        return innerMap.containsKey(key)
    }

    override fun containsValue(value: StoredValue): Boolean = hasValue(value)
    fun putValue(key: Any, value: StoredValue): StoredValue? {
        return innerMap.put(key, value)
    }
    override fun put(key: Any, value: StoredValue): StoredValue? = putValue(key, value)
    override fun putAll(from: Map<out Any, StoredValue>) {
        innerMap.putAll(from)
    }
    override fun remove(key: Any): StoredValue? {
        return innerMap.remove(key)
    }
}
