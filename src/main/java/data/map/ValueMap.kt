/*
 * Adapts a ValueStore to MutableMap<Any, StoredValue> and MapStore: containsValue goes through
 * hasValue, put goes through putValue, and every other member, putAll included, reaches the store
 * directly or by delegation.
 */
package data.map

import values.StoredValue
import store.ValueStore

class ValueMap(private val innerMap: ValueStore) : MutableMap<Any, StoredValue> by innerMap, MapStore {
    /**
     * Each instance built this way owns a new ValueStore that no other map shares.
     */
    constructor() : this(ValueStore())

    fun hasValue(value: StoredValue): Boolean = innerMap.containsValue(value)
    override fun get(key: Any): StoredValue? {
        return innerMap[key]
    }
    override fun containsKey(key: Any): Boolean {
        return innerMap.containsKey(key)
    }

    override fun containsValue(value: StoredValue): Boolean = hasValue(value)
    fun putValue(key: Any, value: StoredValue): StoredValue? = innerMap.put(key, value)
    override fun put(key: Any, value: StoredValue): StoredValue? = putValue(key, value)
    override fun remove(key: Any): StoredValue? {
        return innerMap.remove(key)
    }
}
