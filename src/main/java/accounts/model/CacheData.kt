package accounts.model

/**
 * Equality uses only data and threshold; the creation time is never compared.
 */
data class CacheData(val data: Any?, val threshold: Int) {

    private val createdAtMillis: Long = System.currentTimeMillis()

    // A threshold of 0 never expires; otherwise it is given in seconds.
    fun isFresh(): Boolean {
        val nowMillis = System.currentTimeMillis()
        // Threshold 60 stays fresh for 60000 ms after creation.
        return threshold == 0 || ((createdAtMillis + (threshold * 1000)) >= nowMillis)
    }

    companion object
}
