package app.deeplink

import app.navigation.destination.Route2

/** Turns an incoming deep link into the route the app opens, or null when none applies. */
interface DeepLinkResolver {
    fun resolve(link: String): Route2?
}
