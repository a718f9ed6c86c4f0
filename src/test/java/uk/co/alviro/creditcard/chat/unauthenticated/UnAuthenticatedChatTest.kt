/*
 * Opens the brand navigator's chat sheet in a host activity and checks that it starts the chat
 * engine and puts the SDK's conversation in the sheet. App stands in for Hilt's generated
 * components: hiltComponents builds the injector and fragment entry point and runs its lambda on
 * every injection target, and for UnAuthenticatedChatFragment it injects the engine and build
 * config and places a ready view model in the fragment's store. One lazily built engine is shared
 * by the fragment, its view model and the provider, so the test can read the state the sheet left
 * it in.
 */
package uk.co.alviro.creditcard.chat.unauthenticated

import android.app.Application
import androidx.fragment.app.FragmentActivity
import chat.ChatProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.fake
import testing.hiltComponents
import testing.logOutChatSdk
import testing.settle
import uk.co.alviro.creditcard.app.navigation.BrandNavigator
import uk.co.alviro.creditcard.chat.ChatIds
import uk.co.alviro.creditcard.chat.StartChatTest

/** Unauthenticated chat: the brand navigator's chat sheet starts the chat engine and shows the SDK's conversation in it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UnAuthenticatedChatTest.App::class)
class UnAuthenticatedChatTest {

    /** Injects the sheet's members and view model over the chat engine and provider, as the app's graph does. */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * StartChatTest serves only as a factory for the chat graph; lazy delays building it, and
         * its reads of RuntimeEnvironment.getApplication(), until an injection first needs it.
         */
        private val chat by lazy { StartChatTest() }
        val engine by lazy { chat.engine() }
        private val components = hiltComponents(UnAuthenticatedChatInjector::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java) { target ->
            if (target !is UnAuthenticatedChatFragment) return@hiltComponents
            UnAuthenticatedChatFragment_MembersInjector.injectChatEngine(target, engine)
            UnAuthenticatedChatFragment_MembersInjector.injectBuildConfigInfoProvider(target, chat.buildConfig)
            // This is the key ViewModelProvider uses for a view model requested by class without a
            // key, so the fragment's lookup returns this instance instead of creating one.
            target.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + UnAuthenticatedChatViewModel::class.java.canonicalName,
                UnAuthenticatedChatViewModel(chat.provider(engine = engine), engine, fake()))
        }

        override fun generatedComponent() = components
    }

    /**
     * Forwards to the App's components, so Hilt's injection of fragments in this activity reaches
     * the same lambda and the same engine.
     */
    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        override fun generatedComponent() = (application as App).generatedComponent()
    }

    @Before
    fun freshSdk() = logOutChatSdk()

    @Test
    fun theChatSheetStartsTheChatAndShowsTheConversationInIt() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()

        // openChat adds the sheet to the host under the tag "chat", which the lookup below relies
        // on.
        BrandNavigator().openChat("E42", host.supportFragmentManager, "chat")
        // A lambda, because the sheet and its child conversation appear only after the fragment
        // transactions run, so each check looks them up again.
        val conversation = { (host.supportFragmentManager.findFragmentByTag("chat") as UnAuthenticatedChatFragment?)
            ?.childFragmentManager?.findFragmentById(ChatIds.chatContainer) }
        settle { conversation() != null }

        assertEquals("chat-brand", conversation()!!.requireArguments().getString("brand_id"))
        // The shared engine, read through App, ends in a conversation state after the sheet
        // started it.
        assertTrue((host.application as App).engine.state.value is ChatProvider.ChatState2.ChatMessageState)
    }
}
