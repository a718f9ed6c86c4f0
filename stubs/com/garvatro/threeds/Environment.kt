// Stand-in for the 3-D Secure vendor SDK's environments (outside code that can't be had). Each
// reaches the 3-D Secure session and ACS servers at the URL the setting (system property
// "checkout.threeds.url") gives, the stand-in on this machine in tests; with none set, no session starts.
package com.garvatro.threeds

enum class Environment {
    SANDBOX,
    PRODUCTION;

    val baseUrl: String get() = System.getProperty(URL_PROPERTY).orEmpty()

    companion object {
        const val URL_PROPERTY = "checkout.threeds.url"
    }
}
