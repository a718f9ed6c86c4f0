package uk.co.alviro.auth

/**
 * Called before each secure-storage step; DataSaver uses nothing it returns, and there is nothing
 * more for it to load here.
 */
object PdfStrings {
    fun ensureLoaded(): PdfStrings = this

    /** Whether the private store was marked cleared (the card screen's clearPrivateStore). */
    @Volatile
    private var cleared: Boolean = false

    fun setCleared(cleared: Boolean) {
        this.cleared = cleared
    }
}
