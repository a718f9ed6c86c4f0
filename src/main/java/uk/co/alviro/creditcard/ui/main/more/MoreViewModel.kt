/*
 * Holds the More screen's state: the menu rows, login and load flags, chat-entry visibility,
 * unread markers and the account header kept in MenuModel. loadMenu is the main entry point. It
 * reads the auth state, builds rows through MoreMenuBuilder and flags sections with new content
 * via isSectionEnabled. When authenticated, it also fills menuModel from the account use case in a
 * coroutine. The chat flags are mapped from ChatProvider's chat state, so they re-read the auth
 * state only when a new chat state arrives. The remaining methods forward analytics events or
 * start logout and user switch through AppState2.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import accounts.model.ListItem
import analytics.Analytics
import app.config2.FeatureFlagRepository
import app.config2.FeatureToggles
import app.viewmodel.AppState2
import chat.ChatProvider
import kotlinx.coroutines.launch
import logging.Logger2
import helpers.Dispatchers
import helpers.ResourcesHelper
import models.MenuModel
import resources.StringResources
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase
import uk.co.alviro.creditcard.utils.toTitleCase

class MoreViewModel(
    private val moreMenuItemFactory: MoreMenuBuilder,
    private val appState: AppState2,
    private val getCacheAccountDetailsUseCase: ClearAccountsUseCase,
    private val getAccountDetailsUseCase: RefreshAccountsUseCase,
    private val analytics: Analytics,
    private val chatProvider: ChatProvider,
    private val resourcesHelper: ResourcesHelper,
    private val userPermissions: FeatureFlagRepository,
    brandLogoMapper: BrandLogoMapper,
    private val featureToggles: FeatureToggles,
    private val dispatchers: Dispatchers,
    val logger: Logger2,
    private val database: AppDatabase
) : BaseViewModel() {

    private val menuItems: MutableLiveData<List<ListItem>> = MutableLiveData<List<ListItem>>()
    private val loggedIn: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val menuLoadFailed: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * True only when the user is not authenticated, chat is active and the unauthenticated-chat
     * permission is on.
     */
    private val showUnauthenticatedChat: LiveData<Boolean> = chatProvider.getChatState().map { chatState ->
        appState.getAuthState() != AppNavigator.AuthState.AUTHENTICATED &&
                chatProvider.isChatActive(chatState) &&
                userPermissions.isUnauthenticatedChatEnabled()
    }
    /**
     * For authenticated users, chat must also be active and report unread messages. Any state
     * other than ChatMessageState yields false.
     */
    private val showAuthenticatedChat = chatProvider.getChatState().map { chatState ->
        appState.getAuthState() == AppNavigator.AuthState.AUTHENTICATED &&
                chatProvider.isChatActive(chatState) &&
                (chatState as? ChatProvider.ChatState2.ChatMessageState)?.hasUnread ?: false
    }
    private val chatEntryVisible: LiveData<Boolean> = showAuthenticatedChat
    /**
     * Using == true turns a missing or non-message chat state into false.
     */
    private val hasUnreadMessages: LiveData<Boolean> = chatProvider.getChatState().map { (it as? ChatProvider.ChatState2.ChatMessageState)?.hasUnread == true }
    /**
     * Starts false. It is later set by refreshUnreadELetters and by loadMenu's header fetch.
     */
    private val hasUnreadELetters: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    private val unreadELetters: LiveData<Boolean> = hasUnreadELetters as LiveData<Boolean>
    /**
     * loadMenu mutates this instance in place, so callers holding getMenuModel's result see the
     * header values on their next read.
     */
    private var menuModel = MenuModel(brandLogoMapper)
    private val screenName = "More"

    /**
     * The screen view is tracked once per ViewModel instance, not on each loadMenu call.
     */
    init {
        loggedIn.value = false
        menuLoadFailed.value = false
        analytics.trackScreen(screenName)
    }

    fun trackUnauthenticatedChat() {
        analytics.trackEvent(screenName, "UnauthenticatedChat")
    }

    fun logout() {
        // Runs on the io dispatcher; chat is cleared only after logOut returns.
        viewModelScope.launch(dispatchers.io) {
            analytics.trackEvent(screenName, "Logout")
            appState.logOut()
            appState.clearChatOnLogout()
        }
    }

    fun refreshUnreadELetters() {
        // viewModelScope runs on the main thread by default, which setting LiveData.value
        // requires. A failure is logged and leaves the previous flag in place.
        viewModelScope.launch {
            try {
                val details = getAccountDetailsUseCase.refreshAccounts(true)
                hasUnreadELetters.value = details.hasUnreadLetters
            } catch (e: Exception) {
                logger.logError(e)
            }
        }
    }

    fun getUnreadELetters(): LiveData<Boolean> = unreadELetters

    fun getHasUnreadMessages(): LiveData<Boolean> = hasUnreadMessages

    fun clearDatabase() {
        database.clearAllTables()
    }

    // Whether the section is flagged as having new content
    fun isSectionEnabled(item: SectionItem?): Boolean {
        // A null item or any other section gives false. For example, CREDIT_COACH is flagged only
        // when both permissions are on and the coach is not hidden in the database.
        return when (item?.section) {
            Section.CREDIT_COACH -> (userPermissions.isCreditCoachStepsEnabled()
                    && userPermissions.isAcsNewLabelEnabled()
                    && !database.isCreditCoachHidden())
            Section.RETAILERS_DISCOUNTS -> userPermissions.isOffersAndDiscountsEnabled()
            else -> false
        }
    }

    fun getMenuModel() = menuModel

    /** The customer has seen the credit coach's new steps: the menu stops flagging them. */
    fun markCreditCoachSeen() = database.getPreferences().setHasSeenCreditCoachSteps()

    fun loadMenu(resources: Resources) {
        val isLoggedIn = appState.getAuthState() == AppNavigator.AuthState.AUTHENTICATED

        loggedIn.value = isLoggedIn

        menuLoadFailed.value = isLoggedIn

        // Rows carrying a section are copied with hasNewContent recomputed, while rows with null
        // data pass through unchanged. The builder's list is replaced rather than modified.
        menuItems.value = moreMenuItemFactory.buildMenu(isLoggedIn, resources, featureToggles)
            .map { listItem ->
                listItem.copy(
                    data = listItem.data?.let { section ->
                        section.copy(hasNewContent = isSectionEnabled(section))
                    }
                )
            }

        // Only authenticated users get the account header filled in.
        if (isLoggedIn) {
            // Fill the menu header from the cached account details
            viewModelScope.launch {
                try {
                    val accountDetails = getCacheAccountDetailsUseCase.clearAccounts(Unit)
                    // A null result leaves the existing header values untouched.
                    accountDetails?.let {
                        menuModel.apply {
                            accountName = it.accountName.toTitleCase()
                            accountNumber = it.accountNumber
                            customerNumber = it.customerNumber
                            // This formats the model's current name; this block does not assign
                            // name.
                            val customer: String = resourcesHelper.getString(StringResources.more_customer_name, name)
                            // An empty or null name falls back to the default customer label, so
                            // the display name reads as that label combined with brandName.
                            displayName = if (name.isNullOrEmpty()) {
                                resourcesHelper.getString(StringResources.more_display_name, resourcesHelper.getString(StringResources.more_default_customer), brandName)
                            } else {
                                resourcesHelper.getString(StringResources.more_display_name, customer, brandName)
                            }
                            org = it.org
                            logo = it.logo
                            updateLogoResources()
                            updateBrandConfig()
                        }
                        // The cached account details also refresh the unread e-letters marker.
                        hasUnreadELetters.value = it.hasUnreadELetters
                    }
                } catch (e: Exception) {
                    logger.logError(e)
                    menuLoadFailed.value = false
                }
            }
        }
    }

    fun getMenuItems() = menuItems

    fun getMenuLoadFailed() = menuLoadFailed

    fun getChatEntryVisible() = chatEntryVisible

    fun getLoggedIn() = loggedIn

    fun trackEvent(filteredTitle: String) {
        analytics.trackEvent(screenName, filteredTitle)
    }

    fun getShowUnauthenticatedChat() = showUnauthenticatedChat

    fun getScreenName() = screenName

    fun switchUser() {
        analytics.trackEvent(screenName, "SwitchUser")
        // Runs on the main dispatcher, clearing chat before the user switch starts.
        viewModelScope.launch(dispatchers.main) {
            appState.clearChatOnUserSwitch()
            appState.switchUser()
        }
    }
}
