/*
 * Resolves a link to the first registered deep link whose pattern occurs within it.
 */
package applinks

import app.deeplink.DeepLinkResolver2
import app.navigation.destination.Deeplink

class AppLinkResolver(private val appLinks: AppLinkRegistry) : DeepLinkResolver2 {
    override fun resolve(link: String): Deeplink? {
        // A substring match, so registry order picks the winner among several matches; null when
        // none match.
        return appLinks.links.firstOrNull { deeplink -> link.contains(deeplink.pattern) }
    }
}
