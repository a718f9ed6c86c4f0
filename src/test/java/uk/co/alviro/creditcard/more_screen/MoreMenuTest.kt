package uk.co.alviro.creditcard.more_screen

import accounts.model.CacheAccountDetails
import acquisitionstate.AcquisitionStateProviderImpl
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.lifecycle.MutableLiveData
import app.config2.BrandConfig
import app.config2.FeatureFlagRepository
import app.config2.FeatureToggles
import brand.LogoResources
import cardtype.GetAccountCardTypeUseCase
import chat.ChatProvider
import java.lang.reflect.Proxy
import logging.Logger2
import menu.MoreMenuRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import permission.EntitlementStore
import permission.PermissionsProvider
import testing.fake
import testing.withComposeActivity
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.core.utils.ResourcesHelperImpl
import uk.co.alviro.creditcard.loans.more.PersonalLoanMoreMenuItemsProvider
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuScreenRoute
import uk.co.alviro.creditcard.more_screen.ui.MoreMenuViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.rewards.more.RewardsMoreMenuItemsProvider
import uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase
import uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase

/** The Compose More menu, over the view model as the graph builds it: the account header, a feature's row, log out. */
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeActivity(compose)

    @Test
    fun theSignedInMenuShowsTheAccountOpensAFeatureAndLogsOut() {
        val context = RuntimeEnvironment.getApplication()
        val opened = mutableListOf<AppNavigator.Destination>()
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, m, args ->
            if (m.name == "navigateTo") opened += args[1] as AppNavigator.Destination
            null
        } as AppNavigator
        val permissions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PermissionsProvider::class.java)) { _, m, _ ->
            m.name == "isMyRewardsEnabled"
        } as PermissionsProvider
        val brand = BrandConfig(context, "Opus")
        val prefs = fake<PreferencesStore>()
        val appState = AppState(
            FeatureFlagRepository(brand, EntitlementStore(), FeatureToggles(context)), fake(), prefs, fake(), fake(), fake(),
            Logger2(), AcquisitionStateProviderImpl(), AppFlagUseCase(prefs), uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase(prefs),
            UpdateServerTogglesUseCase(fake(), brand), LoadAccountListUseCase(fake()), GetAccountCardTypeUseCase(prefs), fake()
        )
        appState.markAuthenticated()
        val account = CacheAccountDetails("12345678", "JANE SMITH", "C-1", null, "opus", "opus", false, false, false, false, null, false)
        val resources = ResourcesHelperImpl(context, fake())
        val viewModel = MoreMenuViewModel(
            MoreMenuRepository(listOf(RewardsMoreMenuItemsProvider(permissions, resources, navigator),
                PersonalLoanMoreMenuItemsProvider(permissions, resources, navigator))),
            appState, navigator, fake(), ClearAccountsUseCase(fake(mapOf("loadStatements" to account))),
            BrandLogoMapper(fake(mapOf("getCreditScoreRanges" to LogoResources(emptyList())))), resources,
            fake(mapOf("versionName" to "1.0", "versionCode" to 1, "buildType" to "debug")), brand,
            fake<ChatProvider>(mapOf("getChatState" to MutableLiveData<ChatProvider.ChatState2>())), permissions,
        )

        compose.setContent { MoreMenuScreenRoute(viewModel = viewModel) }

        compose.onNodeWithTag("more_account_name").assertTextEquals("Jane Smith")
        compose.onNodeWithTag("more_account_number").assertTextEquals("Card ending 5678")
        compose.onNodeWithTag("more_menu_item_My rewards").performClick()
        compose.waitForIdle()
        assertEquals(listOf(AppNavigator.Destination.REWARDS_SUMMARY_ACTIVITY), opened)

        compose.onNodeWithTag("more_logout_button").performClick()
        compose.onNodeWithTag("alertdialog.positive.button").performClick()
        compose.waitForIdle()
        assertEquals(AppNavigator.Destination.LOGOUT_ACTIVITY, opened.last())
        assertNotEquals(AppNavigator.AuthState.AUTHENTICATED, appState.getAuthState())
    }
}
