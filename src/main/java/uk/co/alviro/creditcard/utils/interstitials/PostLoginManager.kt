/*
 * Decides and launches the screen shown right after passcode entry, and builds the models those
 * screens need. startNextScreenAfterPasscode first gathers its inputs: a stored deep link, an
 * optional pending PSD2 authorisation, an interstitial notification, the welcome-portal flag and
 * two stored preference flags. It then picks the first matching destination in a fixed priority
 * order. Interstitial notifications become InterstitialPage models through toInterstitialPage and
 * mapButtons, and routeInterstitial sends them to the paperless screen or the general account
 * screen. Most failed lookups are logged and treated as absent or false, and any other failure
 * falls back to the main tabs screen.
 */
package uk.co.alviro.creditcard.utils.interstitials

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.viewmodel.AppState2
import helpers.Bundler
import app.config2.BrandConfig
import logging.Logger
import kotlin.coroutines.cancellation.CancellationException
import logincount.IncrementLoginCountUseCase
import accounts.model.ActionNotification
import accounts.model.CacheAccountDetails
import accounts.model.GooglePayEligibilityInput
import accounts.model.InterstitialNotification
import accounts.model.PendingAuthorisationTransaction
import notification.GetInterstitialNotificationUseCase
import permission.PermissionsProvider
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.credit_coach.CreditCoachInterstitialActivity
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowCreditCoachInterstitialUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.GetWelcomeStatusUseCase
import uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialActivity
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase
import uk.co.alviro.creditcard.ui.card_details_promo_interstitial.CardDetailsPromoInterstitialActivity
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.interstitial.InterstitialPage
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/**
 * Holds no mutable state of its own, so each call repeats its lookups and chooses its navigation
 * from the injected providers, use cases and database.
 */
class PostLoginManager(
    private val appStateProvider: AppState2,
    private val shouldShowWelcomePortalModuleUseCase: GetWelcomeStatusUseCase,
    private val canShowGoogleWalletPromptUseCase: CanShowGoogleWalletPromptUseCase,
    private val canShowCreditCoachInterstitialUseCase: CanShowCreditCoachInterstitialUseCase,
    private val getInterstitialNotificationUseCase: GetInterstitialNotificationUseCase,
    private val getPendingAuthorisationTransactionsUseCase: LoadAccountListUseCase,
    private val cacheAccountDetailsUseCase: ClearAccountsUseCase,
    private val permissionsProvider: PermissionsProvider,
    private val incrementLoginCountUseCase: IncrementLoginCountUseCase,
    private val brandLogoMapper: BrandLogoMapper,
    private val logger: Logger,
    private val database: AppDatabase,
    private val bundler: Bundler
) {

    companion object {
        /**
         * Interstitial ID that routeInterstitial compares by exact, case-sensitive String equality
         * to choose the going-paperless screen.
         */
        private const val eStatementPopUpType = "EStatementPopUp"
    }

    /**
     * Creates an InterstitialPage from an API InterstitialNotification
     */
    private fun toInterstitialPage(apiInterstitial: InterstitialNotification): InterstitialPage {
        // Heading, sub-heading and content carry over unchanged as the page's HTML fields, so only
        // the action links need conversion.
        return InterstitialPage(
            id = apiInterstitial.interstitialId,
            headerHtml = apiInterstitial.heading,
            subHeaderHtml = apiInterstitial.subHeading,
            bodyHtml = apiInterstitial.content,
            buttons = apiInterstitial.actionLinks.mapButtons(),
            isDismissible = apiInterstitial.isDismissible
        )
    }

    private fun List<ActionNotification>.mapButtons() = this.map {
        InterstitialPage.Button(
            type = when (it.order) {
                0 -> InterstitialPage.ButtonType.Primary
                1 -> InterstitialPage.ButtonType.Secondary
                else -> InterstitialPage.ButtonType.Tertiary
            },
            text = it.name,
            action = it.deepLink
        )
    }

    /**
     * Creates the PSD2 pending transaction model.
     */
    private suspend fun createPsd2PendingModel(transaction: PendingAuthorisationTransaction): PSD2TransactionPendingUIModel {
        // The returned value supplies only the logo. When it is null the logo is an empty string
        // and the card art is still built.
        val accountDetails = cacheAccountDetailsUseCase.clearAccounts(Unit)

        val cardModel = CardArtUIModel(
            logo = accountDetails?.logo ?: "",
            brandLogoMapper = brandLogoMapper
        )
        // The card art shows the transaction's own last digits and is forced into the ACTIVE
        // state.
        cardModel.cardLastFourNumber = transaction.cardLastDigits
        cardModel.setState(CardArtUIModel.State.ACTIVE)

        // Fields are copied one to one, and a null 3DS requestor URL becomes an empty string so
        // the model never holds null there.
        return PSD2TransactionPendingUIModel(
            id = transaction.id,
            cardLastDigits = transaction.cardLastDigits,
            merchantName = transaction.merchantName,
            transactionValue = transaction.transactionValue,
            transactionValueAsInteger = transaction.transactionValueAsInteger,
            transactionCurrency = transaction.transactionCurrency,
            transactionDate = transaction.transactionDate,
            cardArtUIModel = cardModel,
            threeDSRequestorAppUrl = transaction.threeDSRequestorAppUrl ?: ""
        )
    }

    /**
     * Shows account interstitial.
     */
    fun showAccountInterstitial(context: Context, apiInterstitial: InterstitialNotification) {
        val interstitialPage = toInterstitialPage(apiInterstitial)
        // Starts a new activity on top of the given context. The calling screen is not finished
        // here.
        context.startActivity(AccountInterstitialActivity.createIntent(context, interstitialPage))
    }

    /**
     * Shows going paperless interstitial with email.
     */
    fun showGoingPaperlessInterstitial(
        context: Context,
        cacheAccountDetails: CacheAccountDetails?,
        apiInterstitial: InterstitialNotification
    ) {
        // Only the interstitial ID and the email are passed on, so the notification's heading,
        // content and buttons are unused. A null account record gives a null email.
        context.startActivity(
            GoingPaperlessInterstitialActivity.createIntent(
                context,
                apiInterstitial.interstitialId,
                cacheAccountDetails?.emailAddress
            )
        )
    }

    /**
     * Routes to appropriate interstitial based on interstitial ID.
     * @param cacheAccountDetails Required only for going paperless interstitial
     */
    fun routeInterstitial(
        context: Context,
        cacheAccountDetails: CacheAccountDetails?,
        apiInterstitial: InterstitialNotification
    ) =  if (apiInterstitial.interstitialId == eStatementPopUpType) {
        // Only this path reads cacheAccountDetails, so callers may pass null for every other
        // interstitial.
        showGoingPaperlessInterstitial(context, cacheAccountDetails, apiInterstitial)
    } else {
        showAccountInterstitial(context, apiInterstitial)
    }

    /**
     * Starts the class of the given activity with optional extras.
     * @param context Context from which to start the activity
     * @param activity Activity whose class is started
     * @param extras Optional Bundle with extras
     */
    fun startActivityWithExtras(context: Context, activity: BaseHiltActivity, extras: Bundle? = null) {
        // The activity instance is used only for its runtime class. Extras are copied when a
        // bundle is given, and with null the intent carries none.
        val intent = Intent(context, activity::class.java).apply {
            if (extras != null) {
                putExtras(extras)
            }
        }
        context.startActivity(intent)
    }

    /**
     * Start whatever screen is next after passcode entered.
     * Falls back to the main tabs screen on any failure.
     */
    suspend fun startNextScreenAfterPasscode(context: Context, navigator: NewdayAppNavigator) {
        try {
            // Every input is gathered before any navigation happens. Failures in the deep link,
            // PSD2 permission and dashboard checks are not caught individually and drop to the
            // outer fallback.
            val url = appStateProvider.getDeepLink()
            val isPSD2Eligible = permissionsProvider.isPsd2AuthSpendEnabled()

            var pendingAuthenticationTransaction: PendingAuthorisationTransaction? = null
            // The pending transaction is looked up only when PSD2 spend authorisation is enabled.
            // A failed lookup is logged and counts as no pending transaction.
            if (isPSD2Eligible) {
                pendingAuthenticationTransaction = try {
                    getPendingAuthorisationTransactionsUseCase.loadAccountList(Unit)
                } catch (e: Exception) {
                    logger.logError(e)
                    null
                }
            }

            val apiInterstitial: InterstitialNotification? = try {
                getInterstitialNotificationUseCase.execute(Unit)
            } catch (e: Exception) {
                logger.logError(e)
                null
            }

            // If there's no pending PSD2 transaction, increment the login count
            if (pendingAuthenticationTransaction == null) {
                // This runs before a destination is chosen, so the count also increases when a
                // deep link wins. An exception here is not caught locally and ends in the main
                // tabs fallback.
                incrementLoginCountUseCase.execute(Unit)
            }

            val shouldShowWelcomePortal = try {
                shouldShowWelcomePortalModuleUseCase.execute(Unit)
            } catch (e: Exception) {
                logger.logError(e)
                false
            }

            val hasMyRewardsCard = try {
                // A failed read counts as false, which leaves the card details promo eligible
                // below.
                database.getPreferences().isCardDetailsPromoInterstitialShown()
            } catch (e: Exception) {
                logger.logError(e)
                false
            }

            val hasRetailerCard = try {
                // As with the promo flag, a failed read counts as false, which leaves the
                // retailers interstitial eligible.
                database.isRetailersInterstitialSuppressed()
            } catch (e: Exception) {
                logger.logError(e)
                false
            }

            val canOpenDashboard = appStateProvider.canOpenDashboard()

            // Branches are tested top to bottom and only the first true one runs: deep link,
            // pending PSD2, dashboard, welcome portal, notification, wallet prompt, credit coach,
            // card promo, retailers, then main tabs. Conditions after the chosen branch are never
            // evaluated.
            when {
                url != null -> {
                    navigator.openUrl(context, url)
                }

                pendingAuthenticationTransaction != null -> {
                    val pendingTransactionUiModel =
                        createPsd2PendingModel(pendingAuthenticationTransaction)
                    // The PSD2 model travels to the spend authorisation screen under the
                    // SPEND_AUTH_MODEL key.
                    navigator.navigateTo(
                        context,
                        AppNavigator.Destination.SPEND_AUTH_ACTIVITY,
                        bundler.toBundle(listOf("SPEND_AUTH_MODEL" to pendingTransactionUiModel))
                    )
                }

                canOpenDashboard -> {
                    // No screen is started in this branch. A MainTabsActivity caller is closed,
                    // and from any other context nothing happens.
                    if (context is MainTabsActivity) {
                        context.finish()
                    }
                }

                shouldShowWelcomePortal -> {
                    navigator.navigateTo(
                        context,
                        AppNavigator.Destination.WELCOME_PORTAL_ACTIVITY
                    )
                }

                apiInterstitial != null -> {
                    // Account details are fetched only here, because only the paperless
                    // interstitial uses them.
                    val cacheAccountDetails = cacheAccountDetailsUseCase.clearAccounts(Unit)
                    routeInterstitial(context, cacheAccountDetails, apiInterstitial)
                }

                // The brand switch is checked first, so the eligibility use case is never called
                // while the prompt is disabled.
                !BrandConfig.isWalletPromptDisabled() && canShowGoogleWalletPromptUseCase.execute(
                    GooglePayEligibilityInput(true)
                ) -> {
                    startActivityWithExtras(
                        context,
                        WalletLoadInterstitialActivity(),
                        bundleOf("PRODUCT_NAME_FOR_GPAY" to "Sample Credit")
                    )
                }

                canShowCreditCoachInterstitialUseCase.execute(true) -> {
                    val intent = Intent(context, CreditCoachInterstitialActivity::class.java)
                        .putExtra("INTERSTITIAL_TYPE", "FIRST")
                    context.startActivity(intent)
                }

                // The promo is shown only when it is permitted and the stored flag read earlier is
                // false.
                permissionsProvider.canShowCardDetailsPromo() && !hasMyRewardsCard -> {
                    startActivityWithExtras(
                        context,
                        CardDetailsPromoInterstitialActivity()
                    )
                }

                permissionsProvider.canShowRetailersDiscounts() && !hasRetailerCard -> {
                    navigator.navigateTo(
                        context,
                        AppNavigator.Destination.RETAILERS_DISCOUNTS_INTERSTITIAL_ACTIVITY
                    )
                }

                else -> {
                    MainTabsActivity.startFromLogin(context)
                }
            }
        } catch(e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of opening main
            // tabs. Any other exception, including one thrown during navigation, is logged and
            // main tabs is started.
            if (e is CancellationException) throw e
            logger.logError(e)
            MainTabsActivity.startFromLogin(context)
        }
    }
}
