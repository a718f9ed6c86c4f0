/*
 * Builds the closure screen's state once, at construction, from string resources and the brand
 * name, and exposes it read-only as LiveData. The two click handlers pass fixed store and help
 * links to the navigator, each with the new-task flag.
 */
package uk.co.alviro.creditcard.feature_start_up.closure

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.BrandConfig
import helpers.ResourcesHelper
import kotlin.collections.listOf
import resources.StringResources
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.splitCamelCase
import uk.co.alviro.creditcard.navigation.AppNavigator

class ClosureViewModel(
    private val navigator: AppNavigator,
    resourcesHelper: ResourcesHelper,
    brandConfig: BrandConfig
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ClosureUIState>()
    val uiState: LiveData<ClosureUIState> = mutableState

    init {
        // The title is a format string filled with the brand name after splitCamelCase, and the
        // secondary button text is upper-cased.
        mutableState.value = ClosureUIState(
            title = resourcesHelper.getFormattedString(StringResources.CLOSURE_TITLE, brandConfig.brandName.splitCamelCase()),
            subTitle1 = resourcesHelper.getString(StringResources.CLOSURE_SUBTITLE_1),
            subTitle2 = resourcesHelper.getString(StringResources.CLOSURE_SUBTITLE_2),
            footer = resourcesHelper.getString(StringResources.CLOSURE_FOOTER),
            primaryCTAText = resourcesHelper.getString(StringResources.CLOSURE_PRIMARY_CTA),
            secondaryCTAText = resourcesHelper.getString(StringResources.CLOSURE_SECONDARY_CTA).uppercase()
        )
    }

    fun openStore() {
        // Passes both a market URI and the web URL of the same store listing; which one is opened
        // is up to the navigator.
        navigator.openMarketLink(
            "market://details?id=com.example.cardapp",
            "https://play.google.com/store/apps/details?id=com.example.cardapp",
            listOf(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun openHelp() {
        navigator.openExternalLink(
            "https://support.example/app/help/faqs",
            listOf(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
