/*
 * A singleton Function0 whose empty invoke makes it a no-op callback.
 */
package uk.co.alviro.creditcard.payments.ui.composables

@Suppress("ktlint:standard:function-naming")
internal object CardLimitBannerPreviewLambda2 : Function0<Unit> {
    override fun invoke() {}
}
