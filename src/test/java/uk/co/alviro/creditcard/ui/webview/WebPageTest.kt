/*
 * Opens in-app web pages under Robolectric and checks, through the WebView's shadow, the last URL
 * loaded and the extra headers sent with it. The nested App injects three targets: the web view
 * activity, the web view fragment and the web dialog fragment. All three share one
 * MapViewModelFactory, whose WebViewViewModel builds its auth-header and token-refresh use cases
 * over a single card account repository object. Each test writes the device id into
 * Settings.Secure before any page opens, so the device-id header has a known value.
 */
package uk.co.alviro.creditcard.ui.webview

import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.viewmodel.MapViewModelFactory
import callback.IntentCallback
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import helpers.DispatchersImpl
import javax.inject.Provider
import logging.Logger
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.settle
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.repo.CardAccountRepository
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment
import uk.co.alviro.creditcard.core.ui.webview.WebViewBottomSheet
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import android.widget.TextView
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAuthTokenUseCase
import testing.fake
import testing.injectBaseMembers

/** An in-app web page: a page that needs the session opens with the signed-in customer's token and the device's id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WebPageTest.App::class)
class WebPageTest {

    /** Hands the web view screen and its fragment their members, as the app's graph does. */
    class App : Application(), HasAndroidInjector {
        /**
         * Every call to setRewardsOptIn answers with this bearer string. It is the only source of
         * the value the tests expect in the Authorization header.
         */
        private val auth = fake<CardAccountRepository>(mapOf("setRewardsOptIn" to "Bearer token-1"))
        /**
         * Through the Provider, each request for WebViewViewModel builds a new model, and every
         * model sits over the same auth object.
         */
        private val factory = MapViewModelFactory(mapOf(WebViewViewModel::class.java to Provider<ViewModel> {
            WebViewViewModel(GetWebAuthHeadersUseCase(auth), GetWebFirstStepAuthHeadersUseCase(auth), RefreshAuthTokenUseCase(auth),
                fake(), DispatchersImpl(), fake(), fake(), Logger2())
        }))

        /**
         * Dispatches on the target's type; a target of any other type is left without members.
         */
        override fun androidInjector() = AndroidInjector<Any> { target ->
            when (target) {
                is WebViewActivity -> target.apply {
                    // getChatState is answered as well, with an empty LiveData of ChatState2.
                    injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>(),
                        "getChatState" to MutableLiveData<ChatProvider.ChatState2>()))
                    viewModelFactory = factory
                }
                is WebViewFragment -> target.apply {
                    // The object passed here answers getDomain and getAppVersion with fixed
                    // values.
                    injectBaseMembers(fake(mapOf("getDomain" to "brand.example", "getAppVersion" to "1.0")))
                    viewModelFactory = factory
                    bipStateRegister = fake()
                    orionStateProvider = fake()
                    environmentConfiguration = fake()
                    appRater = rating.AppRater(uk.co.alviro.creditcard.core.repo.data.local.AppPreferences(this@App), rating.InAppRater(fake()), fake())
                    navigator = fake()
                    permissionsProvider = fake()
                }
                is WebDialogFragment -> target.apply {
                    analytics = fake()
                    buildConfigInfoProvider = fake(mapOf("versionName" to "1.0", "getAppVersion" to "1.0"))
                    logger = Logger2()
                    viewModelFactory = factory
                    permissionsProvider = fake()
                }
            }
        }
    }

    @Test
    fun aPageThatNeedsTheSessionOpensWithTheCustomersToken() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Written before the page opens, so the device-id header assertion has a known value to
        // compare with.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val url = "https://web.example/brand/account/help"
        var intent: Intent? = null
        // The callback receives the intent that startForResult builds, and the test builds the
        // activity from that same intent.
        WebViewActivity.startForResult(context, url, "Help", activityLauncher = object : IntentCallback {
            override fun onIntent(launched: Intent) { intent = launched }
        })

        // If the callback was never called, intent stays null and the activity starts without the
        // page's URL.
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val page = screen.findViewById<WebView>(R.id.webviewContent)
        // The page load can come after setup returns, so the test waits until the shadow records
        // one.
        settle { shadowOf(page).lastLoadedUrl != null }

        assertEquals(url, shadowOf(page).lastLoadedUrl)
        // The header names are exact map keys, so a change of spelling or case fails these
        // assertions.
        assertEquals("Bearer token-1", shadowOf(page).lastAdditionalHttpHeaders["Authorization"])
        assertEquals("device-1", shadowOf(page).lastAdditionalHttpHeaders["X-MOBILE-DEVICE-ID"])
    }

    @Test
    fun aWebDialogInTheBottomSheetShowsItsTitleAndOpensThePageWithTheToken() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val url = "https://web.example/brand/payment-plans"
        // A host activity for the bottom sheet, started with only a URL extra.
        val host = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(context, WebViewActivity::class.java).putExtra("URL", "https://web.example/brand")).setup().get()

        // authRequired = true is the case under test: the Authorization header is expected on the
        // page inside the sheet.
        WebViewBottomSheet.show(host.supportFragmentManager, WebViewBottomSheet.WebPage("Payment plans", url), authRequired = true)
        // The sheet is added through a fragment transaction, so the test waits until its view
        // exists before the cast below.
        settle { host.supportFragmentManager.findFragmentByTag(WebViewBottomSheet.TAG)?.view != null }
        val sheet = host.supportFragmentManager.findFragmentByTag(WebViewBottomSheet.TAG) as WebViewBottomSheet
        // Looked up afresh on each call, because the WebDialogFragment in the sheet's child
        // fragments may not have been added yet, or may not have its view yet.
        val page = { sheet.childFragmentManager.fragments.filterIsInstance<WebDialogFragment>().firstOrNull()?.view?.findViewById<WebView>(R.id.webView) }
        settle { page()?.let { shadowOf(it).lastLoadedUrl } != null }

        assertEquals("Payment plans", sheet.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(url, shadowOf(page()!!).lastLoadedUrl)
        assertEquals("Bearer token-1", shadowOf(page()!!).lastAdditionalHttpHeaders["Authorization"])
    }
}
