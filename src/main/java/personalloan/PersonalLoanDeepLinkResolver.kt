/*
 * Returns the first enabled personal-loan deep link whose pattern appears anywhere in the link
 * string, or null if none does.
 */
package personalloan

import app.deeplink.DeepLinkResolver2
import app.navigation.destination.Deeplink

class PersonalLoanDeepLinkResolver(
    private val personalLoanDeepLinks: PersonalLoanDeepLinks,
) : DeepLinkResolver2 {
    override fun resolve(link: String): Deeplink? {
        return personalLoanDeepLinks.getDeepLinks().firstOrNull { link.contains(it.pattern) }
    }
}
