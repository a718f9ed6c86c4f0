/*
 * Zero-argument callback that simply runs the supplied account-validation function.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

private class ValidateAccountClick(
    private val validateAccount: () -> Unit
) : () -> Unit {
    override fun invoke() {
        validateAccount()
    }

}
