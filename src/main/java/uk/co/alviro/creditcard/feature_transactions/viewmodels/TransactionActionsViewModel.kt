/*
 * Turns actions on the transaction details screen into navigation. Payment and support pages come
 * from remote-config URL keys and open through the navigator. The FAQ page and plain links open in
 * the external browser. Other pages open in the in-app web view with a titled bundle, and
 * directions open through an explicit Maps intent. Three checks decide whether a dispute is
 * offered: a permission flag, the transaction category, and a brand feature combined with a
 * non-blank address. The class keeps no state, and each method acts at once on the given Context.
 */
package uk.co.alviro.creditcard.feature_transactions.viewmodels

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import kotlin.text.isBlank
import uk.co.alviro.android.dataclasses.Coordinates
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.feature_transactions.Strings
import uk.co.alviro.creditcard.navigation.AppNavigator
import analytics.Analytics
import helpers.ResourcesHelper
import logging.Logger2
import permission.PermissionsProvider
import brand.BrandConfig
import permission.RemoteConfig

class TransactionActionsViewModel(
    private val analytics: Analytics,
    private val navigator: AppNavigator,
    private val resourcesHelper: ResourcesHelper,
    private val logger: Logger2,
    private val permissionsProvider: PermissionsProvider,
    private val brandConfig: BrandConfig,
    private val remoteConfigProvider: RemoteConfig
) : BaseViewModel() {

    fun openMakePayment(context: Context) {
        navigator.openUrl(
            context,
            remoteConfigProvider.buildUrl("make_a_payment")
        )
    }

    fun openSupport(context: Context) {
        val url = remoteConfigProvider.buildUrl("help")
        navigator.openUrl(context, url)
    }

    /**
     * Unlike payment and support, this skips the navigator and opens the remote-config FAQ URL
     * straight in the external browser.
     */
    fun openFaq(context: Context) {
        context.openExternalBrowser(remoteConfigProvider.faqsUrl)
    }

    /**
     * The analytics event is recorded before navigation, so it is logged even if the activity then
     * fails to open.
     */
    fun openCarbonCalculator(context: Context) {
        analytics.trackEvent("CarbonCalcDetailedTransaction", "FindOutMore")
        navigator.navigateTo(
            context = context,
            destination = AppNavigator.Destination.CARBON_CALCULATOR_ACTIVITY
        )
    }

    fun hasPermissions(): Boolean = permissionsProvider.isTransactionDisputeEnabled()

    /** Only card transactions can be disputed. */
    fun isEligible(type: TransactionCategory): Boolean = type == TransactionCategory.TRANSACTION

    /**
     * Returns false for a null, empty or whitespace-only address even when the brand feature is
     * on; for example, "  " gives false.
     */
    fun isValidForBrand(address: String?): Boolean {
        return brandConfig.isFeatureTwo() && !address.isNullOrBlank()
    }

    /**
     * A blank URL, such as "" or " ", is dropped silently, and nothing opens.
     */
    fun openUrl(context: Context, url: String) {
        url
            .takeUnless { it.isBlank() }
            ?.let { validUrl ->
                context.openExternalBrowser(validUrl)
            }
    }

    /**
     * The title comes from resources, and this bundle sets no auth extra, unlike the dispute web
     * view.
     */
    fun openWebView(context: Context, url: String) {
        val bundle = bundleOf(
            "url" to url,
            "title" to resourcesHelper.getString(Strings.transactionWebViewTitle)
        )

        navigator.navigateTo(
            context = context,
            destination = AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            bundle = bundle
        )
    }

    fun openMapsDirections(coordinates: Coordinates, retailerName: String, context: Context) {
        // The format arguments are latitude, longitude, then retailer name, in that order; the
        // retailer name goes in URI-encoded.
        val gmmIntentUri = Uri.parse(
            resourcesHelper.getFormattedString(
                uk.co.alviro.creditcard.feature_transactions.Strings.mapsSearchUri,
                coordinates.latitude,
                coordinates.longitude,
                Uri.encode(retailerName)
            )
        )
        // setPackage makes this an explicit intent for the Maps app, so other map apps will not
        // handle it.
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // resolveActivity returns null when the Maps app is not installed. In that case nothing
        // happens, so startActivity is never called on an intent that has no target.
        if (mapIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(mapIntent)
        }
    }
}
