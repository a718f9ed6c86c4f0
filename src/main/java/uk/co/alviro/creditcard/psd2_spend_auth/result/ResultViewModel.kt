package uk.co.alviro.creditcard.psd2_spend_auth.result

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import permission.RemoteConfig
import auth.AuthRepository
import helpers.Bundler
import helpers.ResourcesHelper
import analytics.Analytics
import uk.co.alviro.creditcard.core.utils.AmountFormatter
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames.BACK
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames.CONTACT_US
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames.FINISH
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames.DECISION_DECLINED_WAS_ME
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames.DECISION_DECLINED_WAS_NOT_ME
import uk.co.alviro.creditcard.navigation.AppNavigator

class ResultViewModel(
	private val navigator: AppNavigator,
	private val bundler: Bundler,
	private val remoteConfig: RemoteConfig,
	private val resourcesHelper: ResourcesHelper,
	private val analytics: Analytics,
) : ViewModel() {
	/**
	 * Only this class writes the state; uiState exposes the same object as read-only.
	 */
	private val mutableState: MutableState<ResultUiState> = mutableStateOf(ResultUiState())
	val uiState: State<ResultUiState> = mutableState

	private fun navigateHome(context: Context) {
		navigator.navigateTo(context, AppNavigator.Destination.HOME_ACTIVITY)
	}

	/**
	 * The screen name follows the current itWasMe flag, so before updateTransaction runs it
	 * reports the not-me screen.
	 */
	private fun onBackClicked(context: Context) {
		analytics.logButtonClick(
			screenName = if (mutableState.value.itWasMe) DECISION_DECLINED_WAS_ME else DECISION_DECLINED_WAS_NOT_ME,
			buttonName = BACK,
		)
		navigateHome(context)
	}

	/**
	 * Always tracked against the not-me screen, whatever the current state holds.
	 */
	private fun onContactUsClicked(context: Context) {
		analytics.logButtonClick(screenName = DECISION_DECLINED_WAS_NOT_ME, buttonName = CONTACT_US)
		val bundle = bundler.toBundle(
			"url" to remoteConfig.buildUrl("contact_us"),
			"title" to resourcesHelper.getString(AuthRepository.contactUsTitle),
			"EXTRA_REQUIRES_AUTH" to false,
		)
		navigator.navigateTo(context, AppNavigator.Destination.OPEN_CONTACT_US, bundle)
	}

	/**
	 * Always tracked against the was-me screen, whatever the current state holds.
	 */
	private fun onFinishClicked(context: Context) {
		analytics.logButtonClick(screenName = DECISION_DECLINED_WAS_ME, buttonName = FINISH)

		navigateHome(context)
	}

	/**
	 * Every call logs a screen view, so calling twice logs it twice. The whole state is replaced,
	 * with nothing merged from before.
	 */
	fun updateTransaction(transaction: PSD2TransactionPendingUIModel, itWasMe: Boolean) {
		analytics.logScreenViewForScreen(if (itWasMe) DECISION_DECLINED_WAS_ME else DECISION_DECLINED_WAS_NOT_ME)
		mutableState.value = ResultUiState(
			merchantName = transaction.merchantName,
			transactionAmount = AmountFormatter.format(
				transaction.transactionValueAsInteger,
				transaction.transactionCurrency,
			),
			itWasMe = itWasMe,
		)
	}

	/**
	 * Each handler needs the event's context, because every path ends in navigation.
	 */
	fun onEvent(event: ResultUserEvent) {
		when (event) {
			is ResultUserEvent.BackPressed -> onBackClicked(event.context)
			is ResultUserEvent.FinishClicked -> onFinishClicked(event.context)
			is ResultUserEvent.ContactUsClicked -> onContactUsClicked(event.context)
		}
	}
}
