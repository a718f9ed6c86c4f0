/*
 * An empty action that returns Unit and changes no state when invoked.
 */
package uk.co.alviro.creditcard.direct_debit.screens

internal object DDConfirmDetailsComposableLambda2Action3 :
    Function0<Unit> {
    override fun invoke() {}
}
