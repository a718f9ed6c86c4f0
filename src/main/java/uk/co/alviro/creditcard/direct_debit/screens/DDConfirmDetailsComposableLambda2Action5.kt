/*
 * A no-op action that can be passed wherever a Function0 returning Unit is expected.
 */
package uk.co.alviro.creditcard.direct_debit.screens

internal object DDConfirmDetailsComposableLambda2Action5 :
    Function0<Unit> {
    override fun invoke() {}
}
