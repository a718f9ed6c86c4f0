/*
 * Exposes the personal-loan deep link only while the permissions provider reports personal loans
 * as enabled. The list is rebuilt on every call, so it always follows the current flag.
 */
package personalloan

import app.navigation.destination.Deeplink
import permission.PermissionsProvider
import uk.co.alviro.creditcard.navigation.AppNavigator

class PersonalLoanDeepLinks(
    private val userPermissions: PermissionsProvider,
) {
    private val personalLoanLink = Deeplink(
        pattern = "personal-loan",
        destination = AppNavigator.Destination.PERSONAL_LOAN_ACTIVITY,
        extras = listOf("preselected_for_offer" to true),
    )

    fun getDeepLinks(): List<Deeplink> = buildList {
        if (userPermissions.isPersonalLoanEnabled()) {
            add(personalLoanLink)
        }
    }
}
