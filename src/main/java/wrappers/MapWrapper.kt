package wrappers

import data.map.MapStore

/** A map that hands every call on to the map it wraps. */
@Suppress("UNCHECKED_CAST")
open class MapWrapper(base: MapStore) : MutableMap<Any?, Any?> by (base as MutableMap<Any?, Any?>)
