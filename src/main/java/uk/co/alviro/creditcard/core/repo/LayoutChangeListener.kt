package uk.co.alviro.creditcard.core.repo

/**
 * The app repository's side of the environment switcher: it keeps the chosen servers' addresses
 * and headers, and tells the app's version for the GraphQL client's headers.
 */
interface LayoutChangeListener {
    val appVersion: String

    fun saveEnvironment(mobileApiUrl: String, bffRestUrl: String, acquisitionApiUrl: String, headers: Map<String, String>?)
}
