/*
 * Reports whether instalment plans can be shown. The answer is true only when the permission flag
 * is on and the account details have a promo plan, and any exception counts as false. The details
 * are not fetched when the flag is off.
 */
package uk.co.alviro.creditcard.shared_usecases

import permission.PermissionsProvider

class CanShowInstalmentsUseCase(
    private val accountFullDetailsUseCase: GetAccountFullDetailsUseCase,
    private val userPermissions: PermissionsProvider,
) {
    suspend fun execute(unit: Unit): Boolean {
        return try {
            if (userPermissions.isInstalmentPlansEnabled()) {
                val accountFullDetailsDto = accountFullDetailsUseCase.getAccountFullDetails(false)
                accountFullDetailsDto.hasPromoPlan
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }
}
