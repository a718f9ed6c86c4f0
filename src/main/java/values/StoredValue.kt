package values

/** A value kept in the app's value maps. */
interface StoredValue
