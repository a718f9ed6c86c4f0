/*
 * Maps a link to the first enabled TorroTra Deeplink whose pattern it contains.
 */
package app.navigation.torrotra

import app.deeplink.DeepLinkResolver2
import app.navigation.destination.Deeplink

class TorroTraDeepLinkResolver(
    private val torroTraDeepLinks: TorroTraDeepLinks
) : DeepLinkResolver2 {

    override fun resolve(link: String): Deeplink? {
        torroTraDeepLinks.getDeepLinks().forEach {
            // A substring test; the first match returns at once.
            if (link.contains(it.pattern)) return it
        }
        return null
    }
}
