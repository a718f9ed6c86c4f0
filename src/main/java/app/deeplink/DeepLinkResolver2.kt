package app.deeplink

import app.navigation.destination.Deeplink

/** One source of deep links: the entry that a link matches, or null. */
interface DeepLinkResolver2 {
    fun resolve(link: String): Deeplink?
}
