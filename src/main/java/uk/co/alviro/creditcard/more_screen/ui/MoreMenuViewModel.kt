/*
 * Drives the More menu screen. On entry it loads cached account details, build information and the
 * menu items into one Compose state, and afterwards it turns user events into dialog changes,
 * session actions, navigation and analytics. onScreenEntered is the only place that fills
 * menuItems and the account fields, so the screen depends on it running before items can be
 * clicked. Later events copy the state and change only dialogToShow. Logout, switch-user and item
 * clicks each run in viewModelScope and track an analytics button click before acting, and item
 * types without an analytics mapping are not tracked.
 */
package uk.co.alviro.creditcard.more_screen.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Locale
import chat.ChatProvider as ChatStartProvider
import chat.ChatProvider.ChatState2 as ChatState
import app.config.BuildConfigInfoProvider
import menu.MoreMenuItemCreator
import permission.PermissionsProvider
import permission.RemoteConfig
import helpers.ResourcesHelper
import uk.co.alviro.creditcard.model.AppState
import strings.ResourceKeys
import analytics.Analytics
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItemType
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase

/**
 * ViewModel for the More menu screen, follows the MVI (Model-View-Intent) pattern.
 * @property creator Creates menu items list with their actions.
 * @property getCacheAccountDetailsUseCase Account details source.
 */
class MoreMenuViewModel(
    private val creator: MoreMenuItemCreator,
    private val appState: AppState,
    private val navigator: AppNavigator,
    private val analytics: Analytics,
    private val getCacheAccountDetailsUseCase: ClearAccountsUseCase,
    private val brandLogoMapper: BrandLogoMapper,
    private val resourcesHelper: ResourcesHelper,
    private val buildConfig: BuildConfigInfoProvider,
    private val remoteConfig: RemoteConfig,
    private val chatProvider: ChatStartProvider,
    private val userPermissions: PermissionsProvider,
) : ViewModel() {

    /**
     * Mutable backing state, written only by this ViewModel; every update replaces the whole
     * MoreMenuUiState value so Compose sees one consistent snapshot.
     */
    private val _state = mutableStateOf(MoreMenuUiState())
    val state: State<MoreMenuUiState> = _state

    /**
     * Both arguments are optional: when a type and a context are given, the matching item is
     * opened after the state is built, which serves entry into a specific section.
     */
    fun onScreenEntered(type: MoreMenuItemType?, context: android.content.Context?) {
        analytics.trackScreen(AnalyticConstants.ScreenNames.MORE_MENU)

        // Read once per screen entry, so the menu items and the chat flag use the login status
        // from that moment even if it changes later.
        val isAuthenticated = appState.getAuthState() == AppNavigator.AuthState.AUTHENTICATED
        // LiveData map gives a derived LiveData<Boolean> that is recomputed on each chat state
        // emission. It is true only when the user is authenticated, chat is enabled for that
        // state, and the state is a ChatMessageState reporting isAvailable(); any other state
        // subtype yields false.
        val chatButtonState = chatProvider.getChatState().map { chatMessageState ->
            isAuthenticated &&
                chatProvider.isChatEnabled(chatMessageState) &&
                (chatMessageState as? ChatState.ChatMessageState)?.isAvailable() == true
        }

        viewModelScope.launch {
            // These defaults stay in place when the use case returns null, so an absent account
            // shows no logo and blank name and info lines without raising an error.
            var cardImgId: Int? = null
            var userFullName = ""
            var reviewText = ""

            try {
                // Called with Unit; its nullable result carries customerName, brand, cardNickname
                // and cardNumberEnding, which feed the header fields below.
                val accountDetails = getCacheAccountDetailsUseCase(Unit)
                accountDetails?.let {
                    userFullName = it.customerName.toTitleCase()
                    // Only the second element of the mapper's pair is kept, as the card image
                    // resource id.
                    cardImgId = brandLogoMapper.getLogoResources(accountDetails.brand).second
                    // A null or empty nickname falls back to the default nickname string.
                    // Otherwise the nickname is placed into nicknameFormat.
                    val icon = if (it.cardNickname.isNullOrEmpty()) {
                        resourcesHelper.getString(ResourceKeys.defaultNickname)
                    } else {
                        resourcesHelper.getFormattedString(
                            ResourceKeys.nicknameFormat, accountDetails.cardNickname,
                        )
                    }
                    // Combines the nickname text from above with the card number ending into the
                    // single accountInfo line.
                    reviewText = resourcesHelper.getFormattedString(
                        ResourceKeys.accountInfoFormat, icon, accountDetails.cardNumberEnding,
                    )
                }
            } catch (exception: Exception) {
                // Account details are left blank when they can't be loaded
                cardImgId = null
                // All three are reset together because a failure part way through, such as in the
                // logo lookup after the name was set, would otherwise leave a name without its
                // matching card info.
                userFullName = ""
                reviewText = ""
            }

            // Footer combines version name, version code, the remote-config environment name and
            // build type. It is built outside the try, so a failure here is not caught by the
            // account handler.
            val footerText = resourcesHelper.getFormattedString(
                ResourceKeys.versionInfoFormat,
                buildConfig.versionName(),
                buildConfig.versionCode(),
                remoteConfig.getSettings().getEnvironment().name,
                buildConfig.buildType(),
            )

            // The item list depends only on isAuthenticated; each item carries its own
            // onClickAction.
            val menuItems =
                creator.createMenuItems(isAuthenticated)

            // Builds a fresh state rather than copying, so any field not passed here, such as
            // dialogToShow, returns to its default on every screen entry.
            _state.value = MoreMenuUiState(
                isAuthenticated = isAuthenticated,
                menuItems = menuItems,
                cardImageId = cardImgId,
                accountName = userFullName,
                accountInfo = reviewText,
                footerText = footerText,
                isChatItemVisible = chatButtonState,
                isTilesEnabled = userPermissions.isTilesEnabled(),
            )

            // Opens the requested section once the menu items are known
            if (type != null && context != null) {
                // Uses the first item whose moreType matches and does nothing when none matches.
                // This path calls onClickAction directly and skips the section and tile analytics
                // used by clicks.
                menuItems.find { it.moreType == type }?.onClickAction?.invoke(context)
            }
        }
    }

    /**
     * Processes all UI events according to the MVI pattern.
     *
     * Delegates event handling to specialized private methods based on the action type:
     * - Tile interactions: [handleTileClick]
     * - Row navigation: [handleRowClick]
     * - Authentication: [handleLogout], [handleSwitchUser]
     * - Dialog management: [handleDialogDismiss]
     *
     * Each handler updates state and triggers side effects (analytics, navigation) as needed.
     *
     * @param event The user action to process
     */
    fun onUserEvent(event: MoreMenuAction) {
        // Click events only set dialogToShow, and the actual work runs on the Confirmed events.
        // The confirm handlers leave dialogToShow as it is; only DialogDismissed clears it.
        when (event) {
            is MoreMenuAction.SwitchUserClicked -> handleShowSwitchUserDialog()
            is MoreMenuAction.SwitchUserConfirmed -> handleSwitchUser()
            is MoreMenuAction.LogoutClicked -> handleShowLogoutDialog()
            is MoreMenuAction.LogoutConfirmed -> handleLogout(event.context)
            is MoreMenuAction.DialogDismissed -> handleDialogDismiss()
            is MoreMenuAction.TileClicked -> handleTileClick(event.item, event.context)
            is MoreMenuAction.RowClicked -> handleRowClick(event.item, event.context)
        }
    }

    /**
     * Displays switch user confirmation dialog.
     */
    private fun handleShowSwitchUserDialog() {
        // copy keeps the menu and account fields; a dialog requested while another is shown
        // replaces it.
        _state.value = _state.value.copy(dialogToShow = MoreMenuDialog.SWITCH_USER)
    }

    /**
     * Executes switch user action.
     */
    private fun handleSwitchUser() {
        // Analytics is tracked first, then switchUser and resetSession run in that order within
        // one coroutine.
        viewModelScope.launch {
            analytics.trackButtonClick(
                screenName = AnalyticConstants.ScreenNames.MORE_MENU,
                buttonName = AnalyticConstants.ButtonNames.SWITCH_USER,
            )
            appState.switchUser()
            appState.resetSession()
        }
    }

    /**
     * Displays logout confirmation dialog.
     */
    private fun handleShowLogoutDialog() {
        _state.value = _state.value.copy(dialogToShow = MoreMenuDialog.LOGOUT)
    }

    /**
     * Executes logout action and navigates to the logout screen.
     *
     * @param context Activity context for navigation
     */
    private fun handleLogout(context: android.content.Context) {
        // The session is logged out and cleared before navigating, so the logout screen opens
        // after the clearing calls return. The context is used after those calls, inside the
        // coroutine.
        viewModelScope.launch {
            analytics.trackButtonClick(
                screenName = AnalyticConstants.ScreenNames.MORE_MENU,
                buttonName = AnalyticConstants.ButtonNames.LOGOUT,
            )
            appState.logout()
            appState.clearSession()
            navigator.navigateTo(context, AppNavigator.Destination.LOGOUT_ACTIVITY)
        }
    }

    /**
     * Dismisses any active dialog.
     */
    private fun handleDialogDismiss() {
        _state.value = _state.value.copy(dialogToShow = null)
    }

    /**
     * Handles tile menu item click with analytics tracking.
     *
     * @param item Tile menu item clicked
     * @param context Activity context for navigation
     */
    private fun handleTileClick(item: MoreMenuItem, context: android.content.Context) {
        // Tracking runs before the item's action in the same coroutine, so the click is recorded
        // even if the action navigates away.
        viewModelScope.launch {
            trackTileClick(item.moreType)
            item.onClickAction(context)
        }
    }

    /**
     * Handles row menu item click with analytics tracking.
     *
     * @param item Row menu item clicked
     * @param context Activity context for navigation
     */
    private fun handleRowClick(item: MoreMenuItem, context: android.content.Context) {
        // Same order as tile clicks, but it uses the section analytics mapping, which covers more
        // item types.
        viewModelScope.launch {
            trackSectionClick(item.moreType)
            item.onClickAction(context)
        }
    }

    /**
     * Maps 21 item types to section button names. Some names differ from the type, for example
     * PERSONAL_LOANS tracks as PLUM and CHANGE_PAYMENT_DUE_DATE as CHANGE_BILLING_DATE. Any other
     * type returns early and sends no event.
     */
    fun trackSectionClick(type: MoreMenuItemType) {
        val buttonName = when (type) {
            MoreMenuItemType.INBOX -> AnalyticConstants.ButtonNames.INBOX
            MoreMenuItemType.MY_REWARDS -> AnalyticConstants.ButtonNames.MY_REWARDS
            MoreMenuItemType.ACCOUNT_SETTINGS -> AnalyticConstants.ButtonNames.ACCOUNT_SETTINGS
            MoreMenuItemType.TRUSTED_RETAILERS ->
                AnalyticConstants.ButtonNames.TRUSTED_RETAILERS

            MoreMenuItemType.CREDIT_COACH -> AnalyticConstants.ButtonNames.CREDIT_COACH
            MoreMenuItemType.CREDIT_LIMIT_INCREASE ->
                AnalyticConstants.ButtonNames.CREDIT_LIMIT_INCREASE

            MoreMenuItemType.CHANGE_PAYMENT_DUE_DATE ->
                AnalyticConstants.ButtonNames.CHANGE_BILLING_DATE

            MoreMenuItemType.OFFERS_AND_DISCOUNTS ->
                AnalyticConstants.ButtonNames.OFFERS_AND_DISCOUNTS_ENTRY

            MoreMenuItemType.PERSONAL_LOANS -> AnalyticConstants.ButtonNames.PLUM
            MoreMenuItemType.E_OFFERS -> AnalyticConstants.ButtonNames.E_OFFERS
            MoreMenuItemType.HELP_AND_SUPPORT -> AnalyticConstants.ButtonNames.HELP_AND_SUPPORT
            MoreMenuItemType.CURRENCY_CALCULATOR ->
                AnalyticConstants.ButtonNames.CURRENCY_CALCULATOR

            MoreMenuItemType.FINANCIAL_HELP -> AnalyticConstants.ButtonNames.FINANCIAL_HELP
            MoreMenuItemType.FRAUD_PREVENTION -> AnalyticConstants.ButtonNames.FRAUD_PREVENTION
            MoreMenuItemType.TERMS_AND_CONDITIONS ->
                AnalyticConstants.ButtonNames.TERMS_AND_CONDITIONS

            MoreMenuItemType.REWARD_TERMS -> AnalyticConstants.ButtonNames.REWARD_TERMS
            MoreMenuItemType.ACCESSIBILITY_POLICY ->
                AnalyticConstants.ButtonNames.ACCESSIBILITY_POLICY

            MoreMenuItemType.COOKIES_POLICY -> AnalyticConstants.ButtonNames.COOKIES_POLICY
            MoreMenuItemType.PRIVACY_NOTICE -> AnalyticConstants.ButtonNames.PRIVACY_NOTICE
            MoreMenuItemType.ABOUT_US -> AnalyticConstants.ButtonNames.ABOUT_US
            MoreMenuItemType.DEV_LIBRARIES -> AnalyticConstants.ButtonNames.DEV_LIBRARIES
            else -> return
        }

        analytics.trackButtonClick(
            screenName = AnalyticConstants.ScreenNames.MORE_MENU,
            buttonName = buttonName,
        )
    }

    /**
     * Covers only the first nine types of the section mapping, with their _TILE button names.
     * Types such as E_OFFERS or ABOUT_US return early, so a tile of that type is not tracked.
     */
    fun trackTileClick(type: MoreMenuItemType) {
        val buttonName = when (type) {
            MoreMenuItemType.INBOX -> AnalyticConstants.ButtonNames.INBOX_TILE
            MoreMenuItemType.MY_REWARDS -> AnalyticConstants.ButtonNames.MY_REWARDS_TILE
            MoreMenuItemType.ACCOUNT_SETTINGS ->
                AnalyticConstants.ButtonNames.ACCOUNT_SETTINGS_TILE

            MoreMenuItemType.TRUSTED_RETAILERS ->
                AnalyticConstants.ButtonNames.TRUSTED_RETAILERS_TILE

            MoreMenuItemType.CREDIT_COACH -> AnalyticConstants.ButtonNames.CREDIT_COACH_TILE
            MoreMenuItemType.CREDIT_LIMIT_INCREASE ->
                AnalyticConstants.ButtonNames.CREDIT_LIMIT_INCREASE_TILE

            MoreMenuItemType.CHANGE_PAYMENT_DUE_DATE ->
                AnalyticConstants.ButtonNames.CHANGE_BILLING_DATE_TILE

            MoreMenuItemType.OFFERS_AND_DISCOUNTS ->
                AnalyticConstants.ButtonNames.OFFERS_AND_DISCOUNTS_ENTRY_TILE

            MoreMenuItemType.PERSONAL_LOANS -> AnalyticConstants.ButtonNames.PLUM_TILE
            else -> return
        }

        analytics.trackButtonClick(AnalyticConstants.ScreenNames.MORE_MENU, buttonName)
    }

    /**
     * Lowercases each space-separated word and uppercases its first character, for example "HELLO
     * wORLD" becomes "Hello World". Splitting is on single spaces only, so double spaces survive
     * as empty words. A hyphenated part keeps lowercase after the hyphen, so "ABC-DEF" becomes
     * "Abc-def", and an empty string stays empty.
     */
    private fun String.toTitleCase(): String {
        // A fixed locale makes the case mapping independent of the device language, so
        // locale-specific rules such as the Turkish dotted i do not change the result.
        val locale = Locale.UK
        return split(" ").joinToString(" ") { word ->
            word.lowercase(locale).replaceFirstChar {
                it.titlecase(locale)
            }
        }
    }
}
