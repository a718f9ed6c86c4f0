package store

import values.StoredValue

/** The plain store behind a ValueMap. */
class ValueStore : HashMap<Any, StoredValue>()
