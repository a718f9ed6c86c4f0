/*
 * Loads retailer offers into a shared list and publishes them as LiveData state: Loading at first,
 * then either Success with a featured list and an all-offers list, or Error. Later, the user's
 * sort choice re-sorts that same shared list to replace the all-offers list in the current Success
 * state. That means fetchDiscountOffers must have succeeded before sortOffers runs. The remaining
 * methods log analytics for offer clicks, copy voucher codes to the clipboard and open retailer
 * links or the home screen.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import helpers.Bundler
import discounts.RetailersDiscountsFetchingState
import discounts.RetailersDiscountsFetchingState.Error
import discounts.RetailersDiscountsFetchingState.Loading
import discounts.RetailersDiscountsFetchingState.Success
import kotlinx.coroutines.launch
import logging.Logger
import permission.RemoteConfig
import analytics.Analytics
import analytics.AnalyticsButtonName
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.model.OffersAndDiscountsItem
import uk.co.alviro.creditcard.feature_retailers_discounts.usecases.FetchRetailersDiscountsUseCase
import uk.co.alviro.creditcard.feature_retailers_discounts.usecases.TrackOffersAndDiscountsCTAClickUseCase
import uk.co.alviro.creditcard.feature_retailers_discounts.usecases.TrackOffersAndDiscountsScreenViewUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.composables.menus.OrderedMenuItem
import util.DateComparisons

class RetailersDiscountsViewModel(
        private val getRetailersDiscountsUseCase: FetchRetailersDiscountsUseCase,
        private val trackOffersAndDiscountsCTAClickUseCase: TrackOffersAndDiscountsCTAClickUseCase,
        private val trackOffersAndDiscountsScreenViewUseCase: TrackOffersAndDiscountsScreenViewUseCase,
        private val logger: Logger,
        private val appNavigator: AppNavigator,
        private val analytics: Analytics,
        private val remoteConfig: RemoteConfig,
        private val bundler: Bundler
) : BaseViewModel() {

    /**
     * Holds the offers from the latest fetch in their fetched order; every sort reads from this
     * list, and each fetch clears and refills it.
     */
    val offers = mutableListOf<OffersAndDiscountsItem>()
    /**
     * Starts as Loading, so observers see a loading state before any fetch finishes.
     */
    private val mutableState = MutableLiveData<RetailersDiscountsFetchingState>(Loading)
    val state: LiveData<RetailersDiscountsFetchingState> = mutableState

    /**
     * Builds one analytics bundle from the offer's id, retailer details, featured flag and dates,
     * then logs it under the given button name.
     */
    private fun trackOfferEvent(buttonName: AnalyticsButtonName, item: OffersAndDiscountsItem) =
            with(item) {
                val bundle = bundler.toBundle(
                        "offer_id" to id,
                        "retailer_name" to retailer.name,
                        "retailer_size" to retailer.size.value,
                        "retailer_avg_atv" to retailer.avgTransactionVolume.value,
                        "featured_offer" to isFeatured,
                        "start_date" to liveDate,
                        "expiry_date" to expiryDate
                ).apply {
                    // Only featured offers carry a position; a featured offer with a null order is
                    // reported as -1.
                    if (isFeatured)
                        putAll(bundler.toBundle("featured_offer_position" to (order ?: -1L)))
                }
                analytics.logButtonClickWithExtras(buttonName, bundle)
            }

    fun copyOfferCode(context: Context, offer: OffersAndDiscountsItem) {
        trackOfferEvent(AnalyticConstants.ButtonNames.OFFERS_AND_DISCOUNTS_DETAILS_COPY_CODE, offer)

        // The safe cast yields null if the service is not a ClipboardManager, and the clip is then
        // not set.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // Throws if the offer has no voucher code, so callers must only offer copying for offers
        // that have one.
        val clip = ClipData.newPlainText("clipboard", offer.voucherCode!!)
        clipboard?.setPrimaryClip(clip)
    }

    fun fetchDiscountOffers() {
        viewModelScope.launch {
            try {
                // Clearing first stops a repeated fetch from appending duplicates to the earlier
                // results.
                offers.clear()
                offers.addAll(getRetailersDiscountsUseCase.fetchRetailersDiscounts(Unit))
                analytics.logScreenViewForScreen(AnalyticConstants.ScreenNames.OFFERS_AND_DISCOUNTS_HOME_SCREEN)
                // Featured offers are ordered by their order value, lowest first.
                val featuredOffers =
                        offers.filter { it.isFeatured }.sortedWith(ByFeaturedPosition())
                // Every offer, featured or not, is ordered by live date, newest first, because the
                // comparator swaps its arguments.
                val allOffers =
                        offers.sortedWith(ByStartDateDescendingFeatured())
                mutableState.value = Success(featuredOffers, allOffers)
            } catch (e: Exception) {
                logger.logException(e)
                mutableState.value = Error
            }
        }
    }

    fun navigateHome(context: Context) {
        appNavigator.navigateTo(context, AppNavigator.Destination.HOME_ACTIVITY)
    }

    fun trackButton(buttonName: AnalyticsButtonName, bundle: Bundle? = null) {
        analytics.logButtonClickWithExtras(buttonName, bundle)
    }

    fun onOfferClick(offer: OffersAndDiscountsItem) {
        // The click is logged under a different button name for featured and regular offers, with
        // the same offer bundle.
        val buttonName = when (offer.isFeatured) {
            true -> AnalyticConstants.ButtonNames.OFFERS_AND_DISCOUNTS_HOME_VIEW_FEATURED_OFFER
            false -> AnalyticConstants.ButtonNames.OFFERS_AND_DISCOUNTS_HOME_VIEW_REGULAR_OFFER
        }
        trackOfferEvent(buttonName, offer)
        // Viewing an offer also counts as a view of the detail screen.
        analytics.logScreenViewForScreen(AnalyticConstants.ScreenNames.OFFERS_AND_DISCOUNTS_DETAIL_SCREEN)
    }

    fun onTermsClick(offer: OffersAndDiscountsItem) {
        trackOfferEvent(AnalyticConstants.ButtonNames.OFFERS_AND_DISCOUNTS_DETAILS_T_AND_CS, offer)
    }

    fun openRetailerWebsite(offer: OffersAndDiscountsItem) {
        trackOfferEvent(AnalyticConstants.ButtonNames.OFFERS_AND_DISCOUNTS_DETAILS_VIEW_WEBSITE, offer)
        // The CTA tracking runs in its own coroutine, so the link opens without waiting for it.
        viewModelScope.launch { trackOffersAndDiscountsCTAClickUseCase.trackCtaClicked(offer.retailer.name) }
        // Throws if the offer has no CTA link; the new-task flag lets the link start an activity
        // outside the current task.
        appNavigator.openExternalLink(offer.ctaLink!!, listOf(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Ascending by order value, as used for the featured list.
     */
    private class ByFeaturedPosition : Comparator<OffersAndDiscountsItem> {
        override fun compare(
                o1: OffersAndDiscountsItem?,
                o2: OffersAndDiscountsItem?
        ): Int {
            return DateComparisons.compareValues(o1?.order, o2?.order)
        }
    }

    /**
     * Swaps the two arguments to give newest live date first.
     */
    private class ByStartDateDescendingFeatured : Comparator<OffersAndDiscountsItem> {
        override fun compare(
                o1: OffersAndDiscountsItem?,
                o2: OffersAndDiscountsItem?
        ): Int {
            return DateComparisons.compareValues(o2?.liveDate, o1?.liveDate)
        }
    }

    /**
     * Gives the same newest-first order as the comparator above; the sort menu uses this one.
     */
    private class ByStartDateDescending : Comparator<OffersAndDiscountsItem> {
        override fun compare(
                o1: OffersAndDiscountsItem?,
                o2: OffersAndDiscountsItem?
        ): Int {
            return DateComparisons.compareValues(o2?.liveDate, o1?.liveDate)
        }
    }

    /**
     * Oldest live date first.
     */
    private class ByStartDate : Comparator<OffersAndDiscountsItem> {
        override fun compare(
                o1: OffersAndDiscountsItem?,
                o2: OffersAndDiscountsItem?
        ): Int {
            return DateComparisons.compareValues(o1?.liveDate, o2?.liveDate)
        }
    }

    /**
     * Retailer names in ascending order.
     */
    private class ByRetailerName : Comparator<OffersAndDiscountsItem> {
        override fun compare(
                o1: OffersAndDiscountsItem?,
                o2: OffersAndDiscountsItem?
        ): Int {
            return DateComparisons.compareValues(o1?.retailer?.name, o2?.retailer?.name)
        }
    }

    /**
     * Swaps the arguments, giving retailer names in descending order.
     */
    private class ByRetailerNameDescending : Comparator<OffersAndDiscountsItem> {
        override fun compare(
                o1: OffersAndDiscountsItem?,
                o2: OffersAndDiscountsItem?
        ): Int {
            return DateComparisons.compareValues(o2?.retailer?.name, o1?.retailer?.name)

        }
    }

    /**
     * Replaces only allOffers and leaves the featured list untouched. The cast throws if the state
     * is still Loading or is Error. An order outside 0 to 3 changes nothing, but the sort click is
     * still logged; for example, order 2 re-sorts the fetched list by retailer name, A first.
     */
    fun sortOffers(sortOptionsDropDownItem: OrderedMenuItem) {
        trackButton(AnalyticConstants.ButtonNames.OFFERS_AND_DISCOUNTS_HOME_SORT)
        // 0: newest first, 1: oldest first, 2: retailer A-Z, 3: retailer Z-A
        when (sortOptionsDropDownItem.order) {
            0 -> mutableState.value = (mutableState.value as Success)
                    .copy(allOffers = offers.sortedWith(ByStartDateDescending()))
            1 -> mutableState.value = (mutableState.value as Success)
                    .copy(allOffers = offers.sortedWith(ByStartDate()))
            2 -> mutableState.value = (mutableState.value as Success)
                    .copy(allOffers = offers.sortedWith(ByRetailerName()))
            3 -> mutableState.value = (mutableState.value as Success)
                    .copy(allOffers = offers.sortedWith(ByRetailerNameDescending()))
        }
    }

    /**
     * Runs the screen-view tracking use case in a coroutine; fetchDiscountOffers logs its own
     * screen view separately.
     */
    fun trackViewedOffersAndDiscounts() {
        viewModelScope.launch {
            trackOffersAndDiscountsScreenViewUseCase.trackScreenView(Unit)
        }
    }
}
