/*
 * Builds AccountInterstitialActivity from an InterstitialPage with two buttons. It checks that the
 * buttons appear in order, and that the primary one opens its link and finishes the screen. A
 * custom Application injects the activity and replaces its navigator with a proxy that records
 * each URL passed to openUrl, so the test reads the opened links back from the App. The view tree
 * is walked by hand: the content root, then a ScrollView, then a LinearLayout whose direct Button
 * children are the page's buttons.
 */
package uk.co.alviro.creditcard.ui.interstitial

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.viewmodel.MapViewModelFactory
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import javax.inject.Provider
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.fake
import testing.injectBaseMembers
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase

/** A server interstitial after sign-in shows its buttons, and its primary button opens the button's link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountInterstitialTest.App::class)
class AccountInterstitialTest {

    class App : Application(), HasAndroidInjector {
        val opened = mutableListOf<String>()
        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as AccountInterstitialActivity).apply {
                injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
                // Takes args[1] of each openUrl call as the URL; every call returns null.
                navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, args ->
                    if (method.name == "openUrl") opened += args[1] as String
                    null
                } as AppNavigator
                viewModelFactory = MapViewModelFactory(mapOf(AccountInterstitialViewModel::class.java to Provider<ViewModel> {
                    AccountInterstitialViewModel(fake(), FetchByKeyUseCase(fake()), Logger())
                }))
            }
        }
    }

    @Test
    fun thePrimaryButtonOpensItsLink() {
        // Two buttons, a Primary with a link and a Tertiary with an empty one, in the order the
        // screen must show them.
        val page = InterstitialPage("p1", "<b>New terms</b>", "From May", "Read them here.", listOf(
            InterstitialPage.Button(InterstitialPage.ButtonType.Primary, "Read", "mobilelink://inbox"),
            InterstitialPage.Button(InterstitialPage.ButtonType.Tertiary, "Later", ""),
        ), isDismissible = true)
        val context = ApplicationProvider.getApplicationContext<App>()
        val screen = Robolectric.buildActivity(AccountInterstitialActivity::class.java,
            AccountInterstitialActivity.createIntent(context, page)).setup().get()

        // Relies on the layout: the first child of android.R.id.content is a ScrollView holding a
        // LinearLayout. Any other nesting breaks these casts with ClassCastException.
        val content = (screen.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as ScrollView)
            .getChildAt(0) as LinearLayout
        // Collects only direct Button children, so buttons nested deeper would be missed.
        val buttons = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<Button>()
        assertEquals(listOf("Read", "Later"), buttons.map { it.text.toString() })

        buttons.first().performClick()
        // Runs the work the click posts before the link and finishing checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("mobilelink://inbox"), context.opened)
        // After opening the link, the activity must be finishing.
        assertTrue(screen.isFinishing)
    }
}
