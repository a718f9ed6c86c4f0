package applinks

import app.deeplink.DeepLinkResolver
import app.navigation.destination.Deeplink
import kotlin.text.j_2

class AppLinkResolver(private val appLinks: AppLinkRegistry) : DeepLinkResolver {
    override fun resolve(link: String): Deeplink? {
        // The first matching entry wins, so the order of AppLinkRegistry.links sets which deeplink
        // is returned.
        return appLinks.links.firstOrNull { deeplink -> j_2.Q(link, deeplink.getPattern(), false, 2, null) }
    }
}
