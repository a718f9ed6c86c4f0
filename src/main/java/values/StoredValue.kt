package values

/**
 * A value kept in the data maps (data.map): the maps hold it by key and compare it by equality.
 */
interface StoredValue
