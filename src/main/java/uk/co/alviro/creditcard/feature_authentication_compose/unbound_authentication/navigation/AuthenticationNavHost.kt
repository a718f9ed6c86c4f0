/*
 * A Compose navigation graph for a sign-in flow that runs from username entry, through an optional
 * email confirmation, passcode, phone choice and one-time code, with a shared warning screen.
 * Callbacks store each step's results in one remembered SharedUnboundData holder before
 * navigating, and later screens read their inputs back from that holder. Screens moving forward
 * slide in from the right and screens returning slide in from the left. The username, phone and
 * code steps can set a warning state on the holder and open the warning screen, whose actions
 * clear the holder and pop back to an earlier step.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.navigation

import android.app.Activity

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import sd.FaqItem

import otp.EnterOtpError

import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager
import uk.co.alviro.creditcard.feature_authentication_compose.callsign.CallSignEmailConfirmationRoute
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_otp.ui.EnterOtpScreenRoute
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui.EnterPasscodeScreenRoute
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui.EnterUsernameScreenRoute
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.select_phone.ui.SelectPhoneScreenRoute
import uk.co.alviro.creditcard.feature_authentication_compose.warning.ui.WarningScreenRoute

import otpdetails.OtpDetails
import xd.SharedUnboundData

import app.warning.AccountStatus2

@Composable
fun AuthenticationNavHost(
    callSignManager: CallSignManager
) {

    val navController = rememberNavController()
    // remember keeps one holder for as long as this composable stays in the composition; without
    // it, each recomposition would create an empty holder and lose what earlier screens stored.
    val sharedUnboundData = remember { SharedUnboundData() }

    // Each offset lambda receives the full width, so on a 1080-pixel screen a forward entry starts
    // at x=1080 and the screen being left exits to x=-1080, while back navigation mirrors both.
    NavHost(
        navController = navController,
        startDestination = FaqItem.EnterUsername.route,
        enterTransition = {
            slideInHorizontally(
                initialOffsetX = { it }
            )
        },
        exitTransition = {
            slideOutHorizontally(
                targetOffsetX = { -it }
            )
        },
        popEnterTransition = {
            slideInHorizontally(
                initialOffsetX = { -it }
            )
        },
        popExitTransition = {
            slideOutHorizontally(
                targetOffsetX = { it }
            )
        }
    ) {
        composable(FaqItem.EnterUsername.route) {
            // LocalContext can only be read during composition, so it is captured here for the
            // back callback to use later.
            val context = LocalContext.current
            // User and passcode details are stored before navigating so the next screen can read
            // them; when callSignManager.isEnabled() returns true the email confirmation step
            // comes before the passcode step.
            EnterUsernameScreenRoute(
                onUsernameVerified = { userDetails, passcodeDetails ->
                    sharedUnboundData.setUserDetails(userDetails)
                    sharedUnboundData.setPasscodeDetails(passcodeDetails)
                    val destination = if (callSignManager.isEnabled()) FaqItem.CallSignEmailConfirmation.route else FaqItem.EnterPasscode.route
                    navController.navigate(destination)
                },
                onGoBack = { (context as Activity).finishAndRemoveTask() },
                onShowNoNumberWarning = {
                    sharedUnboundData.setState(AccountStatus2.LoginError.NoNumber)
                    navController.navigate(FaqItem.Warning.route)
                },
                onSuspectedFraudWarning = {
                    sharedUnboundData.setState(AccountStatus2.FraudStatus.AccountSuspectedFraud)
                    navController.navigate(FaqItem.Warning.route)
                }
            )
        }

        composable(FaqItem.EnterPasscode.route) {
            // Reads the digits asked for and the passcode's length stored by the username step.
            EnterPasscodeScreenRoute(
                requiredIndexes = sharedUnboundData.getPasscodeDigits(),
                passcodeLength = sharedUnboundData.getPasscodeLength(),
                onPasscodeCompleted = { passcodeInput ->
                    sharedUnboundData.setPasscodeInput(passcodeInput)
                    navController.navigate(FaqItem.SelectPhone.route)
                }
            )
        }

        composable(FaqItem.SelectPhone.route) {
            // phoneLastDigits keeps the last four characters, so "07123456789" becomes "6789", and
            // a shorter string is kept whole; positions, label and typed digits are copied from
            // the holder into the details passed to the code screen.
            SelectPhoneScreenRoute(
                contactInfo = sharedUnboundData.getPhones(),
                onPhoneConfirmed = { phoneNumber, response ->
                    sharedUnboundData.setOtpDetails(
                        OtpDetails(
                            canResend = response.canResend,
                            attempts = sharedUnboundData.getAttemptCount(),
                            sessionData = response.sessionData,
                            phoneLastDigits = phoneNumber.takeLast(4),
                            otpPositions = sharedUnboundData.getPasscodeDigits().toTypedArray(),
                            otpLabel = sharedUnboundData.getReferenceNumber(),
                            otpDigits = sharedUnboundData.getPasscodeInput()
                        )
                    )
                    navController.navigate(FaqItem.EnterOtp.route)
                },
                onShowUpdateNumberWarning = {
                    sharedUnboundData.setState(AccountStatus2.LoginError.Update)
                    navController.navigate(FaqItem.Warning.route)
                },
            )
        }

        composable(FaqItem.EnterOtp.route) {
            EnterOtpScreenRoute(
                otpDetails = sharedUnboundData.getOtpDetails(),
                showWarning = {
                    when (val mappedError = mapToEffect(it)) {
                        // A null mapping opens no screen, so the user stays on the code screen.
                        null -> {}
                        else -> {
                            // The state is stored before navigating because the warning screen
                            // reads it only when it is first composed.
                            sharedUnboundData.setState(mappedError)
                            // Only the invalid passcode or code case clears the stored code data
                            // before the warning is shown.
                            if (mappedError is AccountStatus2.LoginError.InvalidPasscodeOtp)
                                sharedUnboundData.clearOtpData()
                            navController.navigate(FaqItem.Warning.route)
                        }
                    }
                }
            )
        }

        composable(FaqItem.Warning.route) {
            // The warning is read once inside remember, so clearing the holder later does not
            // blank the text already on screen.
            val state: MutableState<AccountStatus2?> = remember { mutableStateOf(sharedUnboundData.getWarning()) }
            val messageEffect = state.value

            // With no stored warning, this destination draws nothing.
            messageEffect?.let {
                // Both actions clear the holder and then pop back with inclusive false, so the
                // target screen stays on the stack: try again returns to the passcode step and
                // back returns to phone selection.
                WarningScreenRoute(
                    warning = it,
                    tryAgainAction = {
                        sharedUnboundData.clear()
                        navController.popBackStack(FaqItem.EnterPasscode.route, false)
                    },
                    onWarningBackAction = {
                        sharedUnboundData.clear()
                        navController.popBackStack(FaqItem.SelectPhone.route, false)
                    }
                )
            }
        }

        // This destination is reached only when callSignManager.isEnabled() returned true at the
        // username step; completing it moves on to the passcode screen, and back pops to the
        // username screen without removing it.
        composable(FaqItem.CallSignEmailConfirmation.route) {
            CallSignEmailConfirmationRoute(
                callSignManager = callSignManager,
                onCallSignCompleted = {
                    navController.navigate(FaqItem.EnterPasscode.route)
                },
                onBackPressed = {
                    navController.popBackStack(FaqItem.EnterUsername.route, inclusive = false)
                },
                customerNumber = sharedUnboundData.getCustomerNumber()
            )
        }
    }
}

// Maps an OTP error to the warning to show; null means no warning screen is needed.
fun mapToEffect(effect: EnterOtpError) =
    when (effect) {
        is EnterOtpError.InvalidRequest -> AccountStatus2.LoginError.InvalidPasscodeOtp(
            effect.remainingAttempts
        )

        EnterOtpError.UnknownError -> AccountStatus2.LoginError.OTPResendFailed
        EnterOtpError.GenericError2 -> null
        // Expired and locked-out codes both map to the same locked-account warning.
        EnterOtpError.ExpiredOtpError -> AccountStatus2.LoginError.AccountLocked
        EnterOtpError.LockedOutError -> AccountStatus2.LoginError.AccountLocked
        // A network error maps to the suspected-fraud warning, the same state the username step
        // sets.
        EnterOtpError.NetworkError -> AccountStatus2.FraudStatus.AccountSuspectedFraud
        // The server and timeout errors return null, as does the generic error, so the nav host
        // shows no warning for them.
        EnterOtpError.ServerError -> null
        EnterOtpError.TimeoutError -> null
        // The code screen shows these in its own dialogs.
        EnterOtpError.AccountLocked, EnterOtpError.DismissOnly, EnterOtpError.ContactSupport -> null
    }
