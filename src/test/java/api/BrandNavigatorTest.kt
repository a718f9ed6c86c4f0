/*
 * Drives the sign-in SDK singleton through its device-binding life under Robolectric. After a wipe
 * it refuses calls until initialised. A username free to register binds this device and can then
 * run the bound login request. After a second wipe, the same username can only bind again through
 * reactivation. Each SDK call goes through outcome, which folds the call's two callbacks into one
 * returned value.
 */
package api

import android.os.Looper
import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignSdkState
import com.lannono.sdk.OnErrorCallback
import com.lannono.sdk.OnSuccessCallback
import com.lannono.sdk.activation.Profile
import com.lannono.sdk.activation.UsernameAvailability
import com.lannono.sdk.common.data.network.model.TransactionResult
import com.lannono.sdk.initialization.Configuration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrandNavigatorTest {

    /**
     * One shared instance, so state carries from each step to the next; the test wipes it first so
     * the starting state is known.
     */
    private val sdk = BrandNavigator.getInstance()

    /** Runs one SDK call and hands back what reached the app: the result, or the error code. */
    private fun <T> outcome(call: (OnSuccessCallback<T>, OnErrorCallback) -> Unit): Any? {
        // Stays null if neither callback has fired by the time the main looper is idle.
        var outcome: Any? = null
        call(OnSuccessCallback { outcome = it }, OnErrorCallback { error, _ -> outcome = error })
        // Runs what is queued on Robolectric's main looper, so callbacks posted there have landed
        // before the value is read.
        shadowOf(Looper.getMainLooper()).idle()
        return outcome
    }

    /**
     * Needed after every wipe: only once this has run does the state move from
     * INITIALIZATION_REQUIRED to NOT_ACTIVATED.
     */
    private fun initialise() = outcome<Void> { ok, error ->
        sdk.initializeWithConfiguration(
            Configuration.Builder("organisation", "key").gatewayUrl("http://localhost/")
                .addTlsPinningHash("8fe93f4b8bdb8e55e20d9965d7510346741af9093e201a73bbe8d8b7084ec2b7").build(),
            ok, error
        )
    }

    private fun register(user: String) = outcome<TransactionResult> { ok, error ->
        sdk.registerAccountWithResult(Profile.forRegistration(user, null, null, null, null), null, ok, error)
    }

    /**
     * Answers ACCOUNT_NOT_ACTIVATED while no profile is registered or reactivated on this device,
     * and a TransactionResult after one is.
     */
    private fun loginBound() = outcome<TransactionResult> { ok, error ->
        sdk.initiateRequestWithResult("loginBound", null, ok, error)
    }

    @Test
    fun aNewUserBindsThisDeviceAndAKnownUserIsRefusedASecondRegistration() {
        outcome<Void> { ok, error -> sdk.wipeData(ok, error) }
        assertEquals(CallsignSdkState.INITIALIZATION_REQUIRED, sdk.state)
        assertEquals(CallsignError.NOT_INITIALIZED,
            outcome<UsernameAvailability> { ok, error -> sdk.isRegistered("user-a", ok, error) })

        initialise()
        assertEquals(CallsignSdkState.NOT_ACTIVATED, sdk.state)
        assertEquals(CallsignError.ACCOUNT_NOT_ACTIVATED, loginBound())
        assertEquals(UsernameAvailability.AVAILABLE_TO_REGISTER,
            outcome<UsernameAvailability> { ok, error -> sdk.isRegistered("user-a", ok, error) })
        assertTrue(register("user-a") is TransactionResult)
        assertEquals(CallsignSdkState.ACTIVATED, sdk.state)
        assertTrue(loginBound() is TransactionResult)

        // A wipe unbinds the device; the username stays registered, so it can only be bound again.
        outcome<Void> { ok, error -> sdk.wipeData(ok, error) }
        initialise()
        assertEquals(UsernameAvailability.AVAILABLE_TO_BIND,
            outcome<UsernameAvailability> { ok, error -> sdk.isRegistered("user-a", ok, error) })
        // Registering the same username again is refused even though the device is unbound;
        // reactivation is the way back.
        assertEquals(CallsignError.USERNAME_UNAVAILABLE, register("user-a"))
        assertTrue(outcome<TransactionResult> { ok, error ->
            sdk.reactivateAccountWithResult(Profile.forReactivation("user-a"), null, ok, error)
        } is TransactionResult)
        assertTrue(loginBound() is TransactionResult)
    }
}
