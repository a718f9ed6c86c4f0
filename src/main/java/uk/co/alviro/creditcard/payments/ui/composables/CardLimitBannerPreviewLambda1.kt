/*
 * A singleton no-argument function object; calling invoke has no effect.
 */
package uk.co.alviro.creditcard.payments.ui.composables

@Suppress("ktlint:standard:function-naming")
internal object CardLimitBannerPreviewLambda1 : Function0<Unit> {
    override fun invoke() {}
}
