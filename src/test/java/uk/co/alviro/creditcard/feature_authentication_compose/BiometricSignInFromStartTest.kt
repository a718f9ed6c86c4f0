/*
 * Runs a first sign-in with biometrics reported as available and accepts the enable-biometrics
 * dialog. It then logs out, relaunches on the bound path and signs in through the biometric
 * prompt. ShadowBiometricManager is set before the launch, and BiometricSensorStandIn answers the
 * prompt through touch(). AndroidKeyStoreStandIn is installed once for the class, before any test
 * runs. The test checks that only the first sign-in sent a passcode request.
 */
package uk.co.alviro.creditcard.feature_authentication_compose

import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import testing.AndroidKeyStoreStandIn
import testing.BiometricSensorStandIn
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.feature_authentication_compose.BoundSignInFromStartTest.Companion.BOUND
import uk.co.alviro.creditcard.feature_authentication_compose.ui.BoundAuthenticationActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** Sign-in with biometrics on a bound device, from the program's start: turned on at the first sign-in, then a touch signs in. */
@Config(shadows = [BiometricSensorStandIn::class])
class BiometricSignInFromStartTest : FromStart() {

    @Test
    fun `a bound device with biometrics turned on signs in with a touch`() {
        // This is set before launch(), so any capability check the app makes reads true from the
        // start.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        launch()
        enterUsername()
        enterPasscode()
        choosePhone()
        enterCode(CODE)
        // Matching the ancestor as well ties the tap to the positive button of the
        // enable-biometrics dialog.
        tap(hasTestTag("alertdialog.positive.button") and hasAnyAncestor(hasTestTag("bop.authentication.enter_otp.enable_biometrics_dialog")))
        logOut(home())

        assertEquals(BoundAuthenticationActivity::class.java, launch().javaClass)
        tap(hasText("Use biometrics"))
        var touched = false
        // The last result of touch() is kept in touched, so the assertion below can report that no
        // prompt was shown.
        settle { BiometricSensorStandIn.touch().also { touched = it } }
        assertTrue("the app shows no biometric prompt", touched)
        assertEquals(MainTabsActivity::class.java, home(BOUND).javaClass)
        // The passcode was asked for at the first sign-in only.
        assertEquals(1, standIn.signInRequests.size)
    }

    companion object {
        /** The phone's key store, before the app starts. */
        @BeforeClass
        @JvmStatic
        fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
