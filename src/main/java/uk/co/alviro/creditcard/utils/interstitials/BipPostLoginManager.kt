/*
 * Decides which screen follows passcode entry: a deep link from app state, the spend authorisation
 * screen for a pending transaction, the credit coach interstitial, the retailers discounts
 * interstitial, or home. startNextScreenAfterPasscode first gathers the credit coach eligibility,
 * the pending transaction and the suppression flag, then makes a single navigation call. Failures
 * in these lookups are logged and treated as false or null, so login never stops on them. For a
 * pending transaction, the screen model is built with card art and passed in a Bundle through
 * bundler.
 */
package uk.co.alviro.creditcard.utils.interstitials

import accounts.model.PendingAuthorisationTransaction
import android.content.Context
import android.os.Bundle
import app.viewmodel.AppState2
import app.wallet.WalletRefresher
import helpers.Bundler
import logging.Logger2
import permission.PermissionsProvider
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachEligibilityUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase

class BipPostLoginManager(
    private val appStateProvider: AppState2,
    private val permissionsProvider: PermissionsProvider,
    private val brandLogoMapper: BrandLogoMapper,
    private val getPendingAuthorisationTransactionsUseCase: LoadAccountListUseCase,
    private val cacheAccountDetailsUseCase: ClearAccountsUseCase,
    private val incrementLoginCountUseCase: WalletRefresher,
    private val shouldShowCreditCoachInterstitialUseCase: CreditCoachEligibilityUseCase,
    private val logger: Logger2,
    private val bundler: Bundler,
    private val database: AppDatabase
) {

    suspend fun startNextScreenAfterPasscode(context: Context, newdayNavigator: NewdayAppNavigator) {
        val url = appStateProvider.getDeepLink()
        // If the eligibility check throws, the exception is logged and the user is treated as not
        // eligible, so routing falls through to the later branches.
        val shouldShowCreditCoachInterstitial = try {
            shouldShowCreditCoachInterstitialUseCase.checkEligibility(Unit)
        } catch (e: Exception) {
            logger.logException(e)
            false
        }
        val pendingAuthorisationTransaction = getPendingAuthorisationTransaction()
        // The refresh runs only when no transaction is pending. Because it comes before the url
        // check, it also runs when a deep link is about to be opened.
        if (pendingAuthorisationTransaction == null) incrementLoginCountUseCase.refresh(Unit)
        // If the suppression lookup fails, the result is false, which still lets the retailers
        // interstitial show.
        val hasExpired = try {
            database.isRetailersInterstitialSuppressed()
        } catch (e: Exception) {
            logger.logException(e)
            false
        }
        // A pending url takes precedence over a pending authorisation and any interstitial
        if (url != null) {
            newdayNavigator.openUrl(context, url)
        } else if (pendingAuthorisationTransaction == null) {
            // Credit coach takes priority over the retailers interstitial. Its screen receives
            // CREDIT_COACH_LOG_IN set to true.
            if (shouldShowCreditCoachInterstitial) {
                val extras = Bundle()
                extras.putBoolean("CREDIT_COACH_LOG_IN", true)
                newdayNavigator.navigateTo(context, AppNavigator.Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY, extras)
            } else if (permissionsProvider.isOffersAndDiscountsEnabled() && !hasExpired) {
                newdayNavigator.navigateTo(context, AppNavigator.Destination.RETAILERS_DISCOUNTS_INTERSTITIAL_ACTIVITY)
            } else {
                newdayNavigator.navigateTo(context, AppNavigator.Destination.HOME_ACTIVITY)
            }
        } else {
            val transactionPendingUIModel =
                createPsd2PendingUiModel(pendingAuthorisationTransaction)
            // The spend authorisation screen reads its model from the SPEND_AUTH_MODEL key.
            val extras = bundler.toBundle(listOf(Pair("SPEND_AUTH_MODEL", transactionPendingUIModel)))
            newdayNavigator.navigateTo(context, AppNavigator.Destination.SPEND_AUTH_ACTIVITY, extras)
        }
    }

    /**
     * Returns null without calling the use case when the PSD2 permission is off. A load that
     * throws is logged and also gives null, so routing acts as if nothing is pending.
     */
    private suspend fun getPendingAuthorisationTransaction(): PendingAuthorisationTransaction? {
        if (!permissionsProvider.isPsd2AuthSpendEnabled()) {
            return null
        }
        return try {
            getPendingAuthorisationTransactionsUseCase.loadAccountList(Unit)
        } catch (e: Exception) {
            logger.logException(e)
            null
        }
    }

    private suspend fun createPsd2PendingUiModel(pendingAuthorisationTransaction: PendingAuthorisationTransaction): PSD2TransactionPendingUIModel {
        // The result may be null, in which case the card art logo falls back to an empty string.
        val clearAccounts = cacheAccountDetailsUseCase.clearAccounts(Unit)
        val cardArtUIModel = CardArtUIModel(
            logo = clearAccounts?.logo ?: "",
            brandLogoMapper = brandLogoMapper
        ).apply {
            cardLastFourNumber = pendingAuthorisationTransaction.cardLastDigits
            // The card art is always shown as ACTIVE, using the last digits from the pending
            // transaction.
            setState(CardArtUIModel.State.ACTIVE)
        }
        return PSD2TransactionPendingUIModel(
            id = pendingAuthorisationTransaction.id,
            cardLastDigits = pendingAuthorisationTransaction.cardLastDigits,
            merchantName = pendingAuthorisationTransaction.merchantName,
            transactionValue = pendingAuthorisationTransaction.transactionValue,
            transactionValueAsInteger = pendingAuthorisationTransaction.transactionValueAsInteger,
            transactionCurrency = pendingAuthorisationTransaction.transactionCurrency,
            transactionDate = pendingAuthorisationTransaction.transactionDate,
            cardArtUIModel = cardArtUIModel,
            threeDSRequestorAppUrl = pendingAuthorisationTransaction.threeDSRequestorAppUrl
                ?: ""
        )
    }
}
