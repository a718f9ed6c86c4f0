package app.deeplink2

import app.deeplink.DeepLinkResolver2
import app.navigation.destination.Deeplink

class DeepLinkRouter : DeepLinkResolver2 {
    // Returns the first entry whose pattern occurs in the link, or null if none does.
    override fun resolve(link: String): Deeplink? {
        // When several patterns occur in the link, declaration order decides which entry wins.
        FaqItem.entries.forEach { entry ->
            if (link.contains(entry.pattern)) {
                return entry
            }
        }
        return null
    }
}
