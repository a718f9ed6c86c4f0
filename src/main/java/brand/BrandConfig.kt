package brand

import accounts.model.PaymentState2

/** The brand the app is built for. Implemented by BrandConfigImpl. */
interface BrandConfig {
    fun getBrandName(): String
    fun isFeatureTwo(): Boolean
    fun getCreditScoreRanges(): LogoResources

    /** The amounts the card payment screen offers, in the order it lists them. */
    val paymentOptions: ArrayList<PaymentState2>
        get() = arrayListOf(
            PaymentState2.CurrentBalance, PaymentState2.StatementBalance,
            PaymentState2.BoostedPayment, PaymentState2.PaymentRequested
        )

    /** How many cards a customer may save for card payments. */
    val cardLimit: Int
        get() = 5
}
