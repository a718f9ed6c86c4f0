/*
 * Opens a minimal BaseHiltActivity subclass under Robolectric with its dependencies set by hand,
 * and checks how it reacts to events on the process-wide EventBus. The navigator proxy records
 * each call into navigation, so assertions read method names and argument positions instead of
 * opened screens. clearTheBus removes every BusEvent's sticky event before each test, because the
 * bus keeps them between tests. An event posted while the screen is paused is acted on at the next
 * resume, and only once.
 */
package uk.co.alviro.creditcard.core.ui.base

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import chat.ChatProvider
import eventbus.BusPayload
import eventbus.EventBus
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination
import java.lang.reflect.Proxy

/** Any open screen follows an auth-state change and a tombstone from the event bus. */
@RunWith(RobolectricTestRunner::class)
class BaseHiltActivityTest {

    /**
     * Dagger injection is skipped so that openScreen can set each field itself; the theme is set
     * before super.onCreate runs the base class's creation.
     */
    class Screen : BaseHiltActivity() {
        override fun shouldInjectDagger() = false
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /** What the navigator was asked: method name and arguments. */
    private val navigation = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * Answers from the map by method name first. hashCode gets the proxy's identity hash, and any
     * other boolean method gets false, because null cannot be returned for a primitive. Every
     * other method gets null. With record set, each call, hashCode included, is appended to
     * navigation before it is answered, and null arguments become an empty list.
     */
    private inline fun <reified T> fake(answers: Map<String, Any?> = emptyMap(), record: Boolean = false): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            if (record) navigation += method.name to (args?.toList() ?: emptyList())
            when {
                method.name in answers -> answers[method.name]
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T

    /** The bus outlives a test: start each one with no event left over from another. */
    @Before
    fun clearTheBus() = BusEvent.values().forEach(EventBus::removeSticky)

    /**
     * The fields are set on the built but not yet created activity, and setup() then drives it
     * through creation to resume, so the base class finds them in place.
     */
    private fun openScreen() = Robolectric.buildActivity(Screen::class.java).also {
        it.get().apply {
            // Only getAuthState and the chat live data are answered; every other call on these
            // proxies gets false or null.
            appState = fake(mapOf("getAuthState" to AuthState.AUTHENTICATION_REQUIRED))
            chatProvider = fake(mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
            userPermissions = fake()
            analytics = fake()
            walletRepository = fake()
            googlePayManager = fake()
            navigator = fake(record = true)
            extraDependency = AppInfoProvider()
            buildConfigInfoProvider = fake()
            logger = Logger()
        }
    }.setup()

    @Test
    fun anAuthStateChangeAsksForThePasscodeAndATombstoneClosesTheScreen() {
        val screen = openScreen()

        EventBus.post(BusEvent.AUTH_STATE_CHANGE, BusPayload(AuthState.PASSCODE_REQUIRED))
        // Idling the main looper runs the delivery that the bus queued, so navigation is read
        // after the screen has acted.
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one recorded navigator call so far; the second argument must
        // be the new state and the third must be non-null.
        val (name, args) = navigation.single()
        assertEquals("navigateToAuthState", name)
        assertEquals(AuthState.PASSCODE_REQUIRED, args[1])
        assertNotNull("the passcode screen reports back", args[2])

        EventBus.post(BusEvent.TOMBSTONE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("navigateTo", navigation.last().first)
        assertEquals(Destination.TOMBSTONE_ACTIVITY, navigation.last().second[1])
        // The tombstone navigates and also finishes the screen.
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
    }

    @Test
    fun anEventPostedWhileAwayReachesTheScreenOnceItIsBack() {
        val screen = openScreen()
        // The screen is paused before the post, so nothing is navigated until it resumes.
        screen.pause()
        EventBus.post(BusEvent.AUTH_STATE_CHANGE, BusPayload(AuthState.PASSCODE_REQUIRED))
        assertEquals(0, navigation.size)
        screen.resume()
        // Calls are counted by name because the recording proxy also logs calls such as hashCode.
        assertEquals(1, navigation.count { it.first == "navigateToAuthState" })
        // Leaving the screen clears the event, so coming back does not act on it again.
        screen.pause().resume()
        assertEquals(1, navigation.count { it.first == "navigateToAuthState" })
        screen.pause().stop().destroy()
    }
}
