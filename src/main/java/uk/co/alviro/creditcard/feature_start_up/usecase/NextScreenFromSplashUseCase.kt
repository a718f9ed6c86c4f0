/*
 * Picks the navigation event to open after the splash screen. It first applies server flags built
 * from a balance fetch, then routes by the maintenance check, then by the auth state. For an
 * authenticated user it also weighs a deep link, a running payments activity, a pending chat
 * notification and first launch. A BrandClosedError anywhere in that path becomes the brand-closed
 * route, and every other exception goes on to the caller.
 */
package uk.co.alviro.creditcard.feature_start_up.usecase

import uk.co.alviro.creditcard.model.AppState
import javax.inject.Inject
import app.navigation.NavigationEvent
import navigation.Routes
import permission.PermissionsProvider
import permission.RemoteConfig
import uk.co.alviro.creditcard.core.BrandClosedError
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.NotificationManagerProvider.NotificationType
import uk.co.alviro.creditcard.core.repo.BalanceRepository
import uk.co.alviro.creditcard.core.repo.CardAccountRepository
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState

public class NextScreenFromSplashUseCase @Inject constructor(
    private val appState: AppState,
    private val remoteConfig: RemoteConfig,
    private val userPermissions: PermissionsProvider,
    private val notificationManager: NotificationManagerProvider,
    private val authRepository: CardAccountRepository,
    private val featureRepository: BalanceRepository,
) {

    public suspend operator fun invoke(params: NextScreenInput): NavigationEvent {
        return with(params) {
            try {
                // This runs before any routing, so a failed fetch or flag update stops the whole
                // decision; only a BrandClosedError is turned into a route below.
                remoteConfig.applyServerFlags(featureRepository.fetchAccountBalance())

                // When this check is true it wins over every auth state, including AUTHENTICATED.
                return if (userPermissions.isMaintenanceEnabled()) {
                    val permissionScreen = Routes.permissionsScreen()
                    permissionScreen
                } else {
                    when (appState.getAuthState()) {
                        AuthState.ONBOARDING,
                        AuthState.ONBOARDING_RESET,
                        AuthState.REQUIRES_ACTIVATION_WITH_GPAY -> {
                            // The deep link is passed on so it can be opened once onboarding is done
                            Routes.onboardingDestination().copy(
                                extras = listOf("deep_link" to deepLink)
                            )
                        }
                        // Both of these states lead to the same authentication screen.
                        AuthState.UNLOCK_ACCOUNT_REQUIRED,
                        AuthState.AUTHENTICATION_REQUIRED -> Routes.authenticationScreen()
                        AuthState.PASSCODE_REQUIRED -> Routes.passcodeScreen()
                        AuthState.AUTHENTICATED -> {
                            // Only the AUTHENTICATED state reaches resolveDestination, so only
                            // here is the deep link opened directly.
                            resolveDestination(
                                deepLink, isTaskRoot
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // This also catches a BrandClosedError raised while reading the auth state, not
                // only one from the fetch.
                when (e) {
                    is BrandClosedError -> {
                        return Routes.brandClosed()
                    }
                    else -> throw e
                }
            }
        }
    }

    private fun resolveDestination(deepLink: String?, isTaskRoot: Boolean): NavigationEvent {
        // This can only be true when the activity is not the task root; for example, with
        // isTaskRoot true the recent-activity lookup is skipped and the value is false.
        val paymentsRunning =
            !isTaskRoot && appState.isRecentActivity("uk.co.alviro.creditcard.payments.PaymentsActivity")

        val hasPendingChatNotification = isChatNotificationPending()
        val isFirstLaunch = appState.isFirstLaunch()
        // The first true case wins, in this order. For example, a non-null deep link with payments
        // running still gives NavigationEvent.DeepLink.
        val homeDestination = when {
            deepLink != null -> NavigationEvent.DeepLink(deepLink)
            paymentsRunning -> Routes.paymentsScreen()
            hasPendingChatNotification -> Routes.chatScreen()
            isFirstLaunch -> Routes.onboardingScreen()
            else -> Routes.homeScreen()
        }

        return homeDestination
    }

    private fun isChatNotificationPending(): Boolean {
        // All three must hold: no valid session, notifications enabled, and the channel id equal
        // to the Chat type.
        return !authRepository.hasValidSession() && notificationManager.isNotificationEnabled()
                && notificationManager.channelId == NotificationType.Chat.type
    }
}
