/*
 * Checks that the credit-refund interstitial's button navigates to the home screen. A custom
 * Application acts as the Dagger injector, so CreditRefundInterstitialActivity receives hand-built
 * members. The App's navigator proxy records each destination passed to navigateTo, and the test
 * reads that list back through the activity's application.
 */
package uk.co.alviro.creditcard.ui.credit_refund_interstitial

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.MapViewModelFactory
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import javax.inject.Provider
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.injectBaseMembers
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState

/** The credit-refund interstitial: its button goes on to the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CreditRefundInterstitialTest.App::class)
class CreditRefundInterstitialTest {

    class App : Application(), HasAndroidInjector {
        val opened = mutableListOf<AppNavigator.Destination>()
        /**
         * Takes args[1] of each navigateTo call as the destination, so the destination must be
         * that method's second parameter; every call returns null.
         */
        private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, args ->
            if (method.name == "navigateTo") opened += args[1] as AppNavigator.Destination
            null
        } as AppNavigator

        /**
         * Casts every target to CreditRefundInterstitialActivity, so injecting any other class
         * throws ClassCastException. The factory builds a new view model on each request, all
         * sharing the App's navigator.
         */
        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as CreditRefundInterstitialActivity).apply {
                injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
                viewModelFactory = MapViewModelFactory(mapOf(CreditRefundInterstitialViewModel::class.java to Provider<ViewModel> {
                    CreditRefundInterstitialViewModel(this@App.navigator, Logger())
                }))
            }
        }
    }

    @get:Rule
    val compose = createAndroidComposeRule<CreditRefundInterstitialActivity>()

    @Test
    fun theButtonGoesOnHome() {
        // Finds the node by the header string's text, ignoring case.
        compose.onNodeWithText(compose.activity.getString(R.string.credit_refund_header), ignoreCase = true).performClick()
        compose.waitForIdle()
        // Expects exactly one navigation, to HOME_ACTIVITY; waitForIdle lets the click's work
        // finish first.
        assertEquals(listOf(AppNavigator.Destination.HOME_ACTIVITY), (compose.activity.application as App).opened)
    }
}
