/*
 * Runs the card payment flow: the activity passes options from its launch intent to
 * PaymentsViewModel, then renders one Compose screen for each PaymentsScreenState.ScreenState
 * value that it observes from the view model's screenState, and the view-model methods become the
 * screens' callbacks. Exit states finish the activity and may open another destination through
 * appNavigator. When the state asks for 3DS authentication on the confirm screen, the activity
 * runs a Checkout3DSService challenge. Connectivity errors that are not timeouts get one retry,
 * and the outcome goes back to the view model as a bundle keyed by sdkResultType.
 */
package uk.co.alviro.creditcard.payments

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import com.garvatro.threeds.Checkout3DSService
import com.garvatro.threeds.Environment
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationErrorType
import com.garvatro.threeds.domain.model.AuthenticationParameters
import com.garvatro.threeds.domain.model.ResultType
import permission.PermissionsProvider
import permission.RemoteConfig
import rating.AppRater
import java.util.Locale
import javax.inject.Inject
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType
import uk.co.alviro.creditcard.core.utils.isAccessibilityEnabled
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.screens.CardDetailsScreen
import uk.co.alviro.creditcard.payments.ui.screens.ConfirmPaymentScreen
import uk.co.alviro.creditcard.payments.ui.screens.ErrorScreen
import uk.co.alviro.creditcard.payments.ui.screens.LoadingScreen
import uk.co.alviro.creditcard.payments.ui.screens.PaymentCardsScreen
import uk.co.alviro.creditcard.payments.ui.screens.SelectAmountScreen
import uk.co.alviro.creditcard.payments.ui.screens.SuccessScreen
import uk.co.alviro.creditcard.payments.ui.screens.OtherAmountScreen
import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme

/**
 * Screen selection and user input are held in PaymentsViewModel; the activity holds the Checkout
 * service and the 3DS retry counter that the authentication callback reads.
 */
class PaymentsActivity : BasePaymentsActivity() {
    companion object

    // Checkout
    private lateinit var checkout3DSService: Checkout3DSService

    /**
     * remoteConfigProvider is read in onCreate, so these must be set before then; reading a
     * lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var theme: AppThemeProvider
    @Inject
    lateinit var remoteConfigProvider: RemoteConfig
    @Inject
    lateinit var permissionsProvider: PermissionsProvider
    @Inject
    lateinit var appRater: AppRater

    /**
     * Created lazily on first access and scoped to the activity, so the same instance outlives
     * configuration changes while the Compose content is rebuilt.
     */
    private val viewModel : PaymentsViewModel by viewModels()

    override fun shouldShowBottomBar(): Boolean {
        return false
    }

    /**
     * The base class handles the press first, then the event goes to the view model, the same
     * handler the screens receive as their back callback.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.log("Initializing checkout, environment = ${remoteConfigProvider.getEnvironmentId()}")
        // Environment.valueOf needs the remote-config id to match an Environment constant name
        // exactly, otherwise it throws IllegalArgumentException and onCreate fails. The service
        // must exist before setContent, because startCheckoutAuthentication uses it.
        checkout3DSService = Checkout3DSService(this, Environment.valueOf(remoteConfigProvider.getEnvironmentId()), Locale.UK)

        // Initialize payment state
        viewModel.initialise(intent.extras?.getBoolean("from_collection_webview") ?:false,
            intent.extras?.getString("set_type"),
            intent.extras?.getDoubleOrNull("set_amount"),
            intent.extras?.getString("set_description"),
            intent.extras?.takeIf { it.containsKey("faster_payments_available") }?.getBoolean("faster_payments_available") ?: userPermissions.isElvaRaEnabled(),
            isAccessibilityEnabled())

        // By now the view model holds the intent extras; a missing faster_payments_available key
        // falls back to userPermissions.isElvaRaEnabled() instead of Bundle's default of false.
        setContent {
            // Until the LiveData emits, a default PaymentsScreenState() is rendered; each emission
            // recomposes and selects a branch below.
            val state by viewModel.screenState.observeAsState(PaymentsScreenState())
            ComposableTheme(theme) {
                // Each branch maps one ScreenState to a screen or an exit action; any state not
                // listed falls to the empty else branch and renders nothing.
                when (state.screenState) {
                    PaymentsScreenState.ScreenState.INITIALISATION -> {
                        LoadingScreen(state, viewModel::retryInitialisation, viewModel::cancelInitialisation)
                    }

                    PaymentsScreenState.ScreenState.SELECT_AMOUNT_SCREEN -> {
                        // onContinueClicked is passed to the select-amount, card-details, confirm,
                        // other-amount, success and error screens, so one view-model handler
                        // serves all of them.
                        SelectAmountScreen(
                            state,
                            viewModel::selectAmount,
                            viewModel::onContinueClicked,
                            viewModel::onBackPressed,
                            viewModel::setLoading,
                            viewModel::setFlagsForCardEntry,
                            viewModel::clearAllErrors
                        )
                    }

                    PaymentsScreenState.ScreenState.CARD_DETAILS -> {
                        CardDetailsScreen(
                            state,
                            viewModel::onCardNumberChanged,
                            viewModel::onExpiryChanged,
                            viewModel::onCvvChanged,
                            viewModel::onContinueClicked,
                            viewModel::onBackPressed,
                            viewModel::onSaveCardClicked,
                            viewModel::clearScreenFlags,
                            viewModel::onSetDefaultClicked,
                            viewModel::showSavedCards,
                            viewModel::clearPaymentState
                        )
                    }

                    PaymentsScreenState.ScreenState.CONFIRM_PAYMENT -> {
                        ConfirmPaymentScreen(
                            state,
                            viewModel::onCvvChanged,
                            viewModel::onContinueClicked,
                            viewModel::onBackPressed,
                            viewModel::onAmountClicked,
                            viewModel::onPaymentCardsBack,
                        )
                    }

                    PaymentsScreenState.ScreenState.OTHER_AMOUNT_SCREEN -> {
                        OtherAmountScreen(
                            state,
                            viewModel::onAmountChanged,
                            viewModel::onContinueClicked,
                            viewModel::onBackPressed,
                            viewModel::clearFieldErrors,
                            viewModel::resetToCurrentScreen,
                            viewModel::setFlagsForCardEntry,
                            viewModel::clearAllErrors
                        )
                    }

                    PaymentsScreenState.ScreenState.PAYMENT_CARDS_SCREEN -> {
                        PaymentCardsScreen(
                            state,
                            viewModel::onEditCards,
                            viewModel::onCloseClicked,
                            viewModel::onCardSelected,
                            viewModel::onPayNewCardClicked,
                            viewModel::onDeleteCardClicked,
                            viewModel::setCardAsDefault,
                            viewModel::clearCardErrors,
                            viewModel::onDeleteDialogConfirmed,
                            viewModel::resetLoading,
                            viewModel::clearUi,
                            viewModel::clearLoadingFlags,
                            viewModel::clearPaymentState,
                            viewModel::clearCardSelection
                        )
                    }

                    PaymentsScreenState.ScreenState.SUCCESS_SCREEN -> {
                        SuccessScreen(state, viewModel::onContinueClicked)
                        // Called from composition, so appRater.showIfEligible runs on each recomposition
                        // while the success screen is shown.
                        appRater.showIfEligible(this)
                    }

                    PaymentsScreenState.ScreenState.ERROR_SCREEN -> {
                        ErrorScreen(state, viewModel::onContinueClicked, viewModel::onTryAgainClicked,
                            viewModel::onPayOnlineClicked)
                    }

                    PaymentsScreenState.ScreenState.EXIT -> {
                        // finish() is called directly from composition here, unlike the
                        // LaunchedEffect branches below.
                        finish()
                    }

                    PaymentsScreenState.ScreenState.EXIT_TO_AS ->  {
                        // LaunchedEffect(Unit) runs its block once when this branch enters
                        // composition, so finishing and navigating are not repeated on
                        // recomposition; finish is requested before the next destination opens.
                        LaunchedEffect(Unit) {
                            finish()
                            appNavigator.navigateTo(this@PaymentsActivity, AppNavigator.Destination.HOME_ACTIVITY)
                        }
                    }

                    PaymentsScreenState.ScreenState.EXIT_TO_PAY_ONLINE ->  {
                        LaunchedEffect(Unit) {
                            finish()
                            appNavigator.navigateTo(this@PaymentsActivity, AppNavigator.Destination.FASTER_PAYMENT)
                        }
                    }

                    PaymentsScreenState.ScreenState.COLLECTIONS_USER_PAYMENT -> {
                        LaunchedEffect(Unit) {
                            finish()
                            // The collections destination gets a url built from remote config for
                            // make_a_payment and a title from string resources, under the url and
                            // title keys.
                            val data = Bundle()
                            data.putString("url", remoteConfigProvider.buildUrl("make_a_payment"))
                            data.putString("title", getString(PaymentsStringIds.makeAPaymentTitle))
                            appNavigator.navigateTo(this@PaymentsActivity, AppNavigator.Destination.COLLECTIONS_USER_PAYMENT, data)
                        }
                    }

                    else -> {}
                }
            }
            // This check sits inside the composition; startCheckoutAuthentication is called once
            // each time both conditions start to hold for a session.
            if (state.is3DSAuthenticationRequired && state.screenState == PaymentsScreenState.ScreenState.CONFIRM_PAYMENT) {
                // Keyed on pspSessionId: a new session id restarts the effect and starts another
                // authentication, while recompositions with the same id do not.
                LaunchedEffect(state.pspSessionId) {
                    startCheckoutAuthentication(state.pspSessionId, state.pspSecret, state.paymentScheme)
                }
            }
        }
    }

    /**
     * Shared by every call of startCheckoutAuthentication; the shown code only increments it, from
     * 0 to 1, on the first connectivity error that is not a timeout.
     */
    private var checkoutAttempt = 0

    /**
     * Runs the Checkout 3DS challenge for one PSP session and turns the SDK result into a bundle
     * for viewModel.onCheckoutAuthResult, with sdkResultType set to Successful, Failed or Error.
     */
    private fun startCheckoutAuthentication(sessionId: String, sessionSecret: String, scheme: String) {
        val params = AuthenticationParameters(sessionId, sessionSecret, scheme)
        logger.log("checkout authenticate attempt=$checkoutAttempt")
        // The session id goes to analytics as a debug message on every attempt, retries included.
        analytics.logMessage(LogType.DEBUG, "Checkout3DS $sessionId")
        // The app-state flag is raised before the SDK call and cleared first in its callback, so a
        // retry clears it and then raises it again.
        viewModel.updateAppState(true)
        checkout3DSService.authenticate(params) { result ->
            viewModel.updateAppState(false)
            when (result.resultType) {
                // Successful and Failed pass only the bundle, relying on the default for
                // onCheckoutAuthResult's other parameter.
                ResultType.Successful -> {
                    logger.log("Checkout authentication is successful")
                    val data = bundleOf("sdkResultType" to "Successful")
                    viewModel.onCheckoutAuthResult(bundle = data)
                }

                ResultType.Failed -> {
                    logger.log("Checkout authentication failed")
                    val data = bundleOf("sdkResultType" to "Failed")
                    viewModel.onCheckoutAuthResult(bundle = data)
                }

                ResultType.Error -> {
                    // The Error result type is cast to AuthenticationError to read errorType and
                    // errorCode; any other class here would throw ClassCastException.
                    val error = result as AuthenticationError
                    // Connectivity errors other than timeouts may be retried instead of shown
                    val showErrorDialog = error.errorType != AuthenticationErrorType.ConnectivityError ||
                            (error.errorType == AuthenticationErrorType.ConnectivityError &&
                            (error.errorCode == "connection_timeout" || error.errorCode == "challenge_timeout"))
                    // Both flags hinge on the two timeout codes. ConnectivityError with
                    // connection_timeout gives showErrorDialog true and canUsePaypal true;
                    // ConnectivityError with any other code gives showErrorDialog false and leads
                    // to the retry; any other error type gives showErrorDialog true, with
                    // canUsePaypal true only for a timeout code.
                    val canUsePaypal = (error.errorCode == "challenge_timeout" || error.errorCode == "connection_timeout")

                    viewModel.logAuthError(error.errorType, error.errorCode)
                    logger.log("Checkout authenticate error type ${error.errorType} -- code ${error.errorCode}")

                    // Only a connectivity error without a timeout code reaches the else branch;
                    // every other error is reported at once.
                    if (showErrorDialog) {
                        val data =
                            bundleOf(
                                "sdkResultType" to "Error",
                                "sdkErrorDetails" to "type_${error.errorType}_code_${error.errorCode}"
                            )
                        viewModel.onCheckoutAuthResult(canUsePaypal, data)
                    } else {
                        // Retry authentication once if the error type is ConnectivityError
                        if (error.errorType == AuthenticationErrorType.ConnectivityError && checkoutAttempt == 0) {
                            // The retry reuses the same session parameters; because
                            // checkoutAttempt is already 1 afterwards, a second such error takes
                            // the else branch and is reported instead of retried.
                            logger.log("Retrying Checkout authenticate")
                            checkoutAttempt++
                            startCheckoutAuthentication(sessionId, sessionSecret, scheme)
                        } else {
                            // On this path the result is passed to the view model and logged to
                            // analytics only when analytics is permitted.
                            val data =
                                bundleOf(
                                    "sdkResultType" to "Error",
                                    "sdkErrorDetails" to "type_${error.errorType}_code_${error.errorCode}"
                                )
                            //log errors
                            if (permissionsProvider.isOptionalLoggingEnabled()) {
                                // The checkout3dsAuth event is logged only on this path; the
                                // reported-at-once path sends the same bundle to the view model
                                // without it.
                                analytics.logNamedEvent("checkout3dsAuth", data)
                            }
                            viewModel.onCheckoutAuthResult(canUsePaypal, data)
                        }
                    }
                    //log errors
                    if (permissionsProvider.isOptionalLoggingEnabled()) {
                        // These lines run for every Error result, including the one that started a
                        // retry; by then checkoutAttempt has already become 1, so that error is
                        // recorded with attempt 1.
                        logger.recordCheckoutError(error.errorType.name, error.errorCode,  canUsePaypal, checkoutAttempt)
                    }
                    // Unlike recordCheckoutError, this call does not depend on
                    // isOptionalLoggingEnabled.
                    viewModel.logCheckoutDebug(error.errorType, error.errorCode, canUsePaypal, checkoutAttempt)
                }
            }
        }
    }

    /**
     * Bundle.getDouble returns 0.0 for a missing key, so checking containsKey first lets
     * initialise tell an absent set_amount, passed as null, from an explicit 0.0.
     */
    private fun Bundle.getDoubleOrNull(key: String): Double? {
        return if (containsKey(key)) getDouble(key) else null
    }
}
