package store

import values.StoredValue

/**
 * The store behind data.map.ValueMap: values by key, in insertion order.
 */
class ValueStore : LinkedHashMap<Any, StoredValue>()
