/*
 * Drives the legacy More screen under Robolectric, with a custom Application that injects
 * MoreActivity and MoreFragment by hand. One MapViewModelFactory, built lazily, supplies a
 * MoreViewModel that uses the real menu builders, brand config and feature flags, with fakes for
 * auth, chat and account loading. The fragment's navigator is a reflection proxy that appends each
 * navigateTo destination to the App's opened list. The tests read that list back after clicking a
 * row or after relaunching from a notification. Each test idles the main looper after lifecycle
 * steps, so posted work has run before views or the list are checked.
 */
package uk.co.alviro.creditcard.ui.main

import accounts.model.CacheAccountDetails
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config2.BrandConfig
import brand.LogoResources
import app.config2.FeatureFlagRepository
import app.config2.FeatureToggles
import app.viewmodel.MapViewModelFactory
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import javax.inject.Provider
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.EntitlementStore
import testing.fake
import testing.injectBaseMembers
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.app.MoreFragmentFactory
import uk.co.alviro.creditcard.app.MoreSectionsFactory
import uk.co.alviro.creditcard.app.navigation.BrandNavigator
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.core.utils.ResourcesHelperImpl
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase
import uk.co.alviro.creditcard.ui.main.more.MoreActivity
import uk.co.alviro.creditcard.ui.main.more.MoreFragment
import uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder
import uk.co.alviro.creditcard.ui.main.more.MoreViewModel

/** The legacy More menu: signed in, it shows the account header and lists the account's sections, and a section opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LegacyMoreMenuTest.App::class)
class LegacyMoreMenuTest {

    class App : Application(), HasAndroidInjector {
        /**
         * Holds destinations in the order navigateTo was called. The tests compare the whole list,
         * so an extra or repeated navigation makes them fail.
         */
        val opened = mutableListOf<AppNavigator.Destination>()
        /**
         * A dynamic proxy implementing AppNavigator. A navigateTo call's second argument is taken
         * as the destination.
         */
        private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, args ->
            if (method.name == "navigateTo") opened += args[1] as AppNavigator.Destination
            // Every method answers null. A method with a primitive return type would get null and
            // throw, so only methods returning an object or nothing can be called on it.
            null
        } as AppNavigator
        /**
         * Built on first use, during the first injection, when the Application's context is
         * attached. The activity and the fragment then share this one factory instance.
         */
        private val factory by lazy {
            val brand = BrandConfig(this, "Opus")
            val flags = FeatureFlagRepository(brand, EntitlementStore(), FeatureToggles(this))
            val account = CacheAccountDetails("12345678", "JANE SMITH", "C-1", null, "opus", "", false, false, false, false, null, false)
            // loadStatements is mapped to the single account above. ClearAccountsUseCase and
            // RefreshAccountsUseCase both wrap this same repository.
            val accounts = fake<uk.co.alviro.creditcard.core.repo.UserAccountRepository>(mapOf("loadStatements" to account))
            // MoreViewModel is the only entry in the map.
            MapViewModelFactory(mapOf(MoreViewModel::class.java to Provider<ViewModel> {
                // The menu is built from the "Opus" brand and its flags, and getAuthState is faked
                // to AUTHENTICATED, giving the signed-in menu the first test asserts.
                MoreViewModel(MoreMenuBuilder(flags, brand, MoreFragmentFactory(brand), MoreSectionsFactory(flags)),
                    fake(mapOf("getAuthState" to AuthState.AUTHENTICATED)), ClearAccountsUseCase(accounts), RefreshAccountsUseCase(accounts),
                    fake(), fake(mapOf("getChatState" to MutableLiveData<ChatProvider.ChatState2>())), ResourcesHelperImpl(this, fake()),
                    flags, BrandLogoMapper(fake(mapOf("getCreditScoreRanges" to LogoResources(emptyList())))), FeatureToggles(this), DispatchersImpl(), Logger2(), fake())
            }))
        }

        /**
         * Only MoreActivity and MoreFragment are handled; any other target goes through the when
         * with nothing set.
         */
        override fun androidInjector() = AndroidInjector<Any> { target ->
            when (target) {
                is MoreActivity -> target.apply {
                    // The activity's base members see an authenticated session and an empty
                    // chat-state LiveData.
                    injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
                    viewModelFactory = factory
                }
                is MoreFragment -> target.apply {
                    injectBaseMembers(fake(mapOf("getEnvironmentName" to "MOCK")))
                    viewModelFactory = factory
                    // Separate instances from the factory's, built on the same "Opus" brand, so
                    // the fragment's permission checks use the same inputs as the ViewModel's
                    // menu.
                    userPermissions = FeatureFlagRepository(BrandConfig(this@App, "Opus"), EntitlementStore(), FeatureToggles(this@App))
                    environmentConfiguration = MoreFragmentFactory(BrandConfig(this@App, "Opus"))
                    // The recording proxy, so a clicked menu row ends up in opened.
                    navigator = this@App.navigator
                    brandNavigator = BrandNavigator()
                }
            }
        }
    }

    @Test
    fun theSignedInMenuListsTheAccountSectionsAndOpensTheInbox() {
        val screen = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        // Runs everything posted to the main looper, so the fragment's list is filled before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.moreRecyclerView)!!
        // A measure spec of 0 is UNSPECIFIED with size 0. The explicit 1080×4000 layout that
        // follows gives the RecyclerView real bounds, so it binds child rows, with room for the
        // header and the first section rows.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)

        // Children in layout order: index 0 is the account header and index 1 the first section
        // row.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val header = rows.first() as TextView
        assertEquals(screen.getString(R.string.more_header_account), header.text.toString())
        val inbox = rows[1]
        assertEquals("Inbox", inbox.findViewById<TextView>(R.id.menu_item_title)!!.text.toString())
        // The account number block is part of the signed-in header.
        assertEquals(android.view.View.VISIBLE, screen.findViewById<android.view.View>(R.id.moreAccNumberLayout)!!.visibility)

        // After the click and another idle, opened must hold exactly INBOX_ACTIVITY.
        inbox.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AppNavigator.Destination.INBOX_ACTIVITY), (screen.application as App).opened)
    }

    @Test
    fun aMenuStartedFromAChatNotificationOpensTheChatOnceNotOnEachReturn() {
        // The notification flag travels on the launching intent, the way the activity receives it
        // from a chat notification.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MoreActivity::class.java)
            .putExtra("extra_is_spawn_from_notification", true)
        val controller = Robolectric.buildActivity(MoreActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Pausing then resuming replays a return to the screen. If resume acted on the extra
        // again, the chat would open a second time and the list would hold two entries.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one UNAUTH_CHAT_FRAGMENT is expected across the launch and the return.
        assertEquals(listOf(AppNavigator.Destination.UNAUTH_CHAT_FRAGMENT), (controller.get().application as App).opened)
    }
}
