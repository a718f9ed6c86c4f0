/*
 * Keeps the More menu's composable lambdas as shared instances: an item gap for the lazy list and
 * three previews. Each preview builds a MoreMenuUiState from the same sample name, account and
 * version strings plus fakeItemList. It renders that state through moreMenuScreenContent with a
 * no-op action handler. The previews differ only in their tab bar, notification and label flags.
 */
package uk.co.alviro.creditcard.more_screen.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData

// Composable lambdas used by the More menu list and its previews
internal object ComposableSingletonsMoreMenuScreen {

    /**
     * The LazyItemScope receiver means this runs only as an item of a lazy list, adding an 8 dp
     * gap.
     */
    var itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * Turns every flag on: tab bar, labels, and a notification LiveData that already holds true.
     */
    var previewWithBadge: @Composable () -> Unit = {
        val userName = "Alex Sample"
        val versionNumber = "© 2021 Example Ltd"
        val accountNumber = "Account: #1234567890"

        moreMenuScreenContent(uiState = MoreMenuUiState(
            showTabBar = true,
            menuItems = fakeItemList,
            userName = userName,
            accountNumber = accountNumber,
            versionInfo = versionNumber,
            hasNewNotification = MutableLiveData(true),
            showLabels = true
        ), handleAction = { })
    }

    /**
     * Shows labels. The bare null follows named arguments, so Kotlin binds it to MoreMenuUiState's
     * third parameter.
     */
    var previewWithNewLabel: @Composable () -> Unit = {
        val userName = "Alex Sample"
        val versionNumber = "© 2021 Example Ltd"
        val accountNumber = "Account: #1234567890"

        moreMenuScreenContent(uiState = MoreMenuUiState(
            showTabBar = true, menuItems = fakeItemList, null, userName = userName,
            accountNumber = accountNumber, versionInfo = versionNumber, showLabels = true
        ), handleAction = { })
    }

    /**
     * Hides the tab bar and leaves showLabels and the notification to MoreMenuUiState's defaults.
     */
    var previewWithoutLabels: @Composable () -> Unit = {
        val userName = "Alex Sample"
        val versionNumber = "© 2021 Example Ltd"
        val accountNumber = "Account: #1234567890"

        moreMenuScreenContent(uiState = MoreMenuUiState(
            showTabBar = false, menuItems = fakeItemList, userName = userName,
            accountNumber = accountNumber, versionInfo = versionNumber
        ), handleAction = { })
    }
}
