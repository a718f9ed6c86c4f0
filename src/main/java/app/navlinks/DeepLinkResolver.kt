package app.navlinks

import app.deeplink.DeepLinkResolver2
import app.navigation.destination.Deeplink

class DeepLinkResolver : DeepLinkResolver2 {

    /**
     * Resolves a deep link from the given link.
     *
     * @param link The link to resolve.
     * @return The resolved deep link, or null if no deep link can be resolved.
     */
    override fun resolve(link: String): Deeplink? {
        val allRoutes = AccountRoutes.instance.routes as List<Deeplink>
        // Substring match where the first hit wins. A link containing several patterns resolves to
        // whichever route is listed first, so put longer, more specific patterns before their
        // prefixes.
        return allRoutes.firstOrNull { link.contains(it.pattern) }
    }
}
