package uk.co.alviro.creditcard.ui.splash

class SplashActivity : BaseSplashActivity() {

    /**
     * Always false, so this splash screen is never skipped.
     */
    override val isSplashSkipped: Boolean
        get() = false

}
