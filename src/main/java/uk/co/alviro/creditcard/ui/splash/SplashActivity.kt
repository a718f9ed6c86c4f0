package uk.co.alviro.creditcard.ui.splash

import uk.co.alviro.creditcard.feature_start_up.splash.BaseSplashActivity

class SplashActivity : BaseSplashActivity() {

    /**
     * Always false: the static splash, which hands over to the next screen at once.
     */
    override fun isAnimatedSplash(): Boolean = false

}
