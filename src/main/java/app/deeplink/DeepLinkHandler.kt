/*
 * Turns a link string into a screen route. Each DeepLinkResolver2 is tried in the set's iteration
 * order until one returns a result. The URL from RemoteConfig, with a mobile flag appended, is
 * then packed with that result's tab, section and extras into a Route2.Screen. A link that no
 * processor recognizes is logged and yields null.
 */
package app.deeplink

import app.navigation.destination.Route2
import logging.Logger2
import permission.RemoteConfig
import uk.co.alviro.creditcard.model.data.SectionItem

class DeepLinkHandler(
    private val processors: Set<@JvmSuppressWildcards DeepLinkResolver2>,
    private val logger: Logger2,
    private val remoteConfig: RemoteConfig,
) : DeepLinkResolver {

    /**
     * Appends only when neither "?mobile=true" nor "&mobile=true" is present, so repeated calls
     * never add it twice.
     */
    private fun appendMobileParam(url: String): String {
        return if (!url.contains("?mobile=true") && !url.contains("&mobile=true")) {
            // For example, "/help" becomes "/help?mobile=true" and "/help?a=1" becomes
            // "/help?a=1&mobile=true".
            val separator = if (url.contains("?")) "&" else "?"
            "$url${separator}mobile=true"
        } else {
            url
        }
    }

    override fun resolve(link: String): Route2? {
        // Find the *first* processor that recognizes this link
        val deeplink = processors.firstNotNullOfOrNull { it.resolve(link) }
        if (deeplink == null) {
            logger.log("DeeplinkHandler : No processor found for link: $link")
            return null
        }
        var sIOPenguins: SectionItem? = null

        val url = appendMobileParam(remoteConfig.resolveUrl(link))
        if (deeplink.section != null) {
            println("My DeepLink :" + remoteConfig.resolveUrl(link))
            // The section item gets the resolved URL without the mobile flag, unlike the "url"
            // extra.
            sIOPenguins = SectionItem(deeplink.section!!, remoteConfig.resolveUrl(link))
        }

        val extras = mutableListOf<Pair<String, Any?>>(
            "is_deep_link" to true,
            "deep_link" to link,
            "url" to url,
            "selected_tab" to deeplink.tab,
            "section_item_to_open" to sIOPenguins
        )
        // Processor extras follow the standard keys, so a repeated key appears twice in the list.
        extras.addAll(deeplink.extras)

        return Route2.Screen(
            deeplink.destination,
            extras)
    }
}
