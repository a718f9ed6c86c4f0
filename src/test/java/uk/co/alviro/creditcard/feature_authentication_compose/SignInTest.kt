/*
 * Builds the sign-in chain by hand over a ConnectionClient pointed at CardServicesStandIn.
 * AuthRepositoryImp, AccountRepositoryImpl and CallSignManagerImpl feed SelectPhoneViewModel and
 * EnterOtpViewModel, and the other collaborators are proxies that answer chosen method names. The
 * first test submits a code before any OTP details are applied. It then twice runs the username
 * and phone steps through sendCode and hands the resulting OtpDetails to the code step, first with
 * a wrong code and then with the right one. Each wait polls the view models' state through settle.
 * The second test reads a resend response from JSON with Moshi.
 */
package uk.co.alviro.creditcard.feature_authentication_compose

import analytics.Analytics
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.BuildConfigInfoProvider
import app.mapper.ApiResponseMapper
import brand.BrandConfig
import brand.LogoResources
import com.squareup.moshi.Moshi
import contact.ContactInfo
import eventbus.EventBus
import events.EventLogger
import helpers.Bundler
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import logging.Logger
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import otp.EnterOtpAction
import otp.EnterOtpError
import otpdetails.OtpDetails
import permission.EntitlementStore
import selectphone.SelectPhoneAction
import support.ApiErrorMapper
import support.DeviceBindable
import support.FingerprintCipherManager
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.android.dataclasses.DeviceInfoPair
import uk.co.alviro.android.dataclasses.ResendOTPResponse
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.callsign.CallSignManagerImpl
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.AuthRepositoryImp
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.feature_authentication_compose.model.SelectPhoneOptions
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_otp.ui.EnterOtpViewModel
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.select_phone.ui.SelectPhoneViewModel
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.RequestOTPUseCase
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.ResendOtpUseCase
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInPasscodeOtpUseCase
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.StringRequestUseCase
import uk.co.alviro.creditcard.play_integrity.repo.DeviceIntegrityStandIn
import uk.co.alviro.creditcard.play_integrity.usecase.VerifyIntegrityUseCase
import uk.co.alviro.creditcard.shared_usecases.BiometricPromptAvailabilityUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndEnableTogglesUseCase
import uk.co.alviro.standin.CardServicesStandIn
import testing.settle

/**
 * First sign-in on a new device against the server stand-in: the username gives the passcode
 * challenge, the code goes to the chosen phone, and the passcode digits go with the code (and the
 * Callsign facade's request parameters); a wrong code is refused and cleared, the right one signs in
 * and registers the device.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * answer receives the method name, and a non-null answer wins. Otherwise the proxy returns
     * false, 0 or null according to the return type. For example, the database below answers
     * getFcmToken with its token string and returns false from any boolean method.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name) ?: when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as T

    @After
    fun stop() = standIn.stop()

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneSignsIn() {
        val port = standIn.start(0)
        val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:$port/", "1.0", 1, "Opus", null, TokenRepository(context, false))
        val analytics = fake<Analytics>()
        // This single database proxy is shared by both repositories.
        val database = fake<AppDatabase> { if (it == "getFcmToken") "fcm-token" else null }
        val brand = object : BrandConfig {
            override fun getBrandName() = "Opus"
            override fun isFeatureTwo() = true
            override fun getCreditScoreRanges() = LogoResources(emptyList())
        }
        val eventLogger = EventLogger(SecureStorageManager(context, analytics), analytics)
        val auth = AuthRepositoryImp(client, fake(), fake(), ApiResponseMapper(), database, ApiErrorMapper(EventBus), analytics,
            eventLogger, Logger(), DispatchersImpl(), fake(), fake(), brand)
        val accounts = AccountRepositoryImpl(client, ApiResponseMapper(), database, EntitlementStore(), ApiErrorMapper(EventBus),
            analytics, eventLogger, Logger(), DispatchersImpl())
        // The first proxy reports Callsign as enabled, and the build-config proxy answers both the
        // gateway key and the application with the same string.
        val callSign = CallSignManagerImpl(fake { if (it == "isCallsignEnabled") true else null },
            fake<BuildConfigInfoProvider> { if (it == "getCallSignGatewayKey" || it == "getCallSignApplication") "key" else null }, analytics)

        // The same device proxy, with its one description pair, goes to both the sign-in use case
        // and the code step.
        val device = fake<DeviceBindable> { if (it == "getDeviceInfo") listOf(DeviceInfoPair("description", "test device")) else null }
        val phone = SelectPhoneViewModel(analytics, fake(), RequestOTPUseCase(auth), fake())
        // The proxy answering getString gives the view model the same text for any string it asks
        // for.
        val codeStep = EnterOtpViewModel(
            analytics, fake(), fake(), SignInPasscodeOtpUseCase(auth, device, callSign),
            EnablePushNotificationsUseCase(accounts, fake()),
            BiometricPromptAvailabilityUseCase(fake(), context, FingerprintCipherManager(Logger2(), analytics, context)),
            ResendOtpUseCase(auth), ResetAppAndEnableTogglesUseCase(fake(), fake()), ClearAppDataUseCase(fake()),
            VerifyIntegrityUseCase(DeviceIntegrityStandIn(), Logger()), fake { if (it == "getString") "text" else null },
            fake(), device, fake(), fake(), Bundler(), fake(), FingerprintCipherManager(Logger2(), analytics, context),
        )

        /** The username step, then the phone step: the details the code step starts from. */
        fun sendCode(): OtpDetails {
            // runBlocking runs the username request to completion. The user it returns carries the
            // phone numbers and the passcode challenge that the steps below need.
            val user = runBlocking { StringRequestUseCase(auth).execute("jsmith") }
            // The same phone model is reused by each call of sendCode, so its error is cleared
            // before it confirms again.
            phone.clearError()
            phone.setContactInfo(ContactInfo(user.mobile, user.landline))
            phone.selectOption(SelectPhoneOptions.MOBILE)
            phone.confirmPhone()
            settle { phone.state.value.action != null }
            // The cast requires the phone step to end in NavigateToOtp. Any other action throws a
            // ClassCastException here.
            val sent = (phone.state.value.action as SelectPhoneAction.NavigateToOtp).response
            // The customer's passcode is 246810; the challenge asks for some of its digits.
            val digits = user.passcodeChallenge.map { "246810"[it] }.joinToString("")
            // Carries the resend flag and session data from the send, and the last four characters
            // of the mobile number, which must not be null. It also carries the challenge indexes
            // as an array, the indexes key and the picked digits.
            return OtpDetails(sent.canResend, 0, sent.sessionData, user.mobile!!.takeLast(4),
                user.passcodeChallenge.toTypedArray(), user.passcodeIndexesKey, digits)
        }

        // A code sent before any session data is set is answered with a server error, and the screen can submit again.
        codeStep.updateOtp("135790", true)
        codeStep.submitOtp()
        settle { codeStep.uiStateSnapshot.value.error != null }
        assertEquals(EnterOtpError.ServerError, codeStep.uiStateSnapshot.value.error)
        assertFalse(codeStep.uiStateSnapshot.value.loading)
        // Clearing the error means the next settle waits for a new error, rather than stopping at
        // once on this one.
        codeStep.dismissDialog()

        codeStep.applySavedState(sendCode())
        codeStep.updateOtp("000000", true)
        codeStep.submitOtp()
        settle { codeStep.uiStateSnapshot.value.error != null }
        // The message prints the error, so an unexpected error type shows in the failure.
        assertTrue("${codeStep.uiStateSnapshot.value.error}", codeStep.uiStateSnapshot.value.error is EnterOtpError.InvalidRequest)
        // The refused code is cleared from the entry field.
        assertEquals("", codeStep.uiStateSnapshot.value.otpValue)

        // Each round asks for a fresh code through sendCode, so the code step gets the session
        // data of that send.
        codeStep.applySavedState(sendCode())
        // Dismissing clears the InvalidRequest error, so the wait below cannot end on it.
        codeStep.dismissDialog()
        codeStep.updateOtp("135790", true)
        codeStep.submitOtp()
        // Ending the wait on an error too makes a refusal show up in the assertion's message.
        settle { codeStep.uiStateSnapshot.value.action is EnterOtpAction.Success || codeStep.uiStateSnapshot.value.error != null }
        assertTrue("${codeStep.uiStateSnapshot.value.error}", codeStep.uiStateSnapshot.value.action is EnterOtpAction.Success)
    }

    @Test
    fun aCodeResponseWithAFieldTheAppDoesNotUseIsStillRead() {
        val json = """{"status":"success","requestId":"r-1","data":{"canResend":true,"sessionData":"s-1"}}"""
        // The adapter comes from a plain Moshi.Builder, and the !! fails the test if fromJson
        // returns null.
        val read = Moshi.Builder().build().adapter(ResendOTPResponse::class.java).fromJson(json)!!
        assertEquals("s-1", read.data.sessionData)
    }
}
