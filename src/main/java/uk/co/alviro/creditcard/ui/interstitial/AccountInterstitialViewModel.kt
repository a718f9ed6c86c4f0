/*
 * Drives an interstitial screen: showPage stores an InterstitialPage and copies its text and
 * buttons into the bound ui model, and the click handlers turn the page's button actions into
 * one-off view events. A non-empty action becomes NavigateTo, while a tertiary button without an
 * action dismisses the notification through the use case and then closes. showPage has to run
 * before any click handler, because the handlers read the page and the analytics name, which are
 * lateinit.
 */
package uk.co.alviro.creditcard.ui.interstitial

import analytics.Analytics
import logging.Logger
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.livedata.SingleLiveEvent
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase

class AccountInterstitialViewModel(
    private val analytics: Analytics,
    private val dismissNotificationUseCase: FetchByKeyUseCase,
    private val logger: Logger
) : BaseViewModel() {

    lateinit var interstitialPage: InterstitialPage
    lateinit var analyticsName: String

    val uiModel = AccountInterstitialUiModel()

    val events = SingleLiveEvent<ViewEvent>()

    sealed class ViewEvent {
        data class NavigateTo(val url: String) : ViewEvent()
        object Close : ViewEvent()
    }

    fun showPage(page: InterstitialPage) {
        this.interstitialPage = page
        populateUiModel()
    }

    /**
     * Ignores taps while the primary button is hidden; a button with an empty action is still
     * tracked but navigates nowhere.
     */
    fun onPrimaryClicked() {
        if (uiModel.showPrimaryButton.not()) return
        analytics.trackAction(analyticsName, "Action1")

        val action = interstitialPage.findButton(InterstitialPage.ButtonType.Primary)?.action ?: ""

        navigateTo(action)
    }

    fun onSecondaryClicked() {
        if (uiModel.showSecondaryButton.not()) return
        analytics.trackAction(analyticsName, "Action2")

        val action = interstitialPage.findButton(InterstitialPage.ButtonType.Secondary)?.action ?: ""

        navigateTo(action)
    }

    fun onTertiaryClicked() {
        // A missing tertiary button and an empty action both count as dismissal; the analytics
        // event below is sent in either case, after the chosen branch has run.
        if (interstitialPage.findButton(InterstitialPage.ButtonType.Tertiary)?.action.isNullOrEmpty()) {
            dismissInterstitial()
        } else {
            val action =
                interstitialPage.findButton(InterstitialPage.ButtonType.Tertiary)?.action ?: ""

            navigateTo(action)
        }

        analytics.trackAction(analyticsName, "Action3")
    }

    fun dismiss() {
        events.value = ViewEvent.Close
    }

    private fun populateUiModel() {
        // For example, page id "promo" gives the screen and action name "Interstitial_promo".
        analyticsName = "Interstitial_${interstitialPage.id}"

        uiModel.headerHtml = interstitialPage.headerHtml
        uiModel.subHeaderHtml = interstitialPage.subHeaderHtml
        uiModel.bodyHtml = interstitialPage.bodyHtml

        val primaryButton = interstitialPage.findButton(InterstitialPage.ButtonType.Primary)
        uiModel.showPrimaryButton = primaryButton != null
        uiModel.primaryButtonText = primaryButton?.text ?: ""

        val secondaryButton = interstitialPage.findButton(InterstitialPage.ButtonType.Secondary)
        uiModel.showSecondaryButton = secondaryButton != null
        uiModel.secondaryButtonText = secondaryButton?.text ?: ""

        val tertiaryButton = interstitialPage.findButton(InterstitialPage.ButtonType.Tertiary)
        uiModel.tertiaryButtonText = tertiaryButton?.text ?: ""

        analytics.trackScreen(analyticsName)
    }

    private fun navigateTo(path: String) {
        if (path.isEmpty()) return
        events.value = ViewEvent.NavigateTo(path)
    }

    /**
     * Sends the page id to the use case; a thrown exception is logged rather than raised, and
     * Close is emitted in finally so the screen closes whether the call succeeds or fails.
     */
    private fun dismissInterstitial() {

        viewModelScope.launch {
            try {
                dismissNotificationUseCase.fetchByKey(interstitialPage.id)
            } catch (ex: Exception) {
                logger.logException(ex)
            } finally {
                events.value = ViewEvent.Close
            }
        }
    }
}
