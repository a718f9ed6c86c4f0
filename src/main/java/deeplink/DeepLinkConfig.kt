package deeplink

/** The app's deep-link paths that screens compare an incoming link with. */
class DeepLinkConfig private constructor() {

    /** The path of the Credit Coach link (`mobilelink://credit-coach`). */
    fun creditCoachDeepLink(): String = "credit-coach"

    companion object {
        private val instance = DeepLinkConfig()

        @JvmStatic
        fun getInstance(): DeepLinkConfig = instance
    }
}
