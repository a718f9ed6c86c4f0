/*
 * Checks that the chat SDK hands out a conversation fragment only after InitialiseEvdeDexUseCase
 * has initialised it with the environment's chat account, and that the fragment then carries that
 * account's brand and the requested welcome text. A reflective proxy serves as the RemoteConfig,
 * and the SDK is logged out before each test so earlier initialisation in the same process cannot
 * leak in.
 */
package uk.co.alviro.creditcard.chat

import accounts.model.EnvDetails
import com.evdedex.infra.ConversationViewParams
import com.evdedex.messaging.sdk.api.SdkFacade
import engagement.AuthParamsFactory
import engagement.ConversationViewParamsFactory
import engagement.InitParamsFactory
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import permission.RemoteConfig
import testing.logOutChatSdk
import uk.co.alviro.creditcard.chat.usecase.engine.InitialiseEvdeDexUseCase
import uk.co.alviro.creditcard.core.model.data.Env

@RunWith(RobolectricTestRunner::class)
class ChatSdkInitTest {

    private val context = RuntimeEnvironment.getApplication()
    private val env = EnvDetails(Env.MOCK, "", "", "", "", "", "", "chat-app", "chat-brand", "", "", "")
    /**
     * The proxy answers getEnvDetails with env and every other RemoteConfig call with null, so env
     * is the only configuration the use case can read from it.
     */
    private val remoteConfig = Proxy.newProxyInstance(RemoteConfig::class.java.classLoader, arrayOf(RemoteConfig::class.java)) { _, method, _ ->
        if (method.name == "getEnvDetails") env else null
    } as RemoteConfig

    /**
     * The SDK's initialisation is process-wide, so logging out here is what lets the first
     * assertion see an uninitialised SDK even after another test has initialised it.
     */
    @Before
    fun freshSdk() = logOutChatSdk()

    @Test
    fun theSdkServesAConversationOnlyOnceTheChatAccountHasInitialisedIt() = runBlocking {
        val params = ConversationViewParamsFactory().createWithWelcomeText(null, "Hello")
        // The same unauthenticated request that succeeds below gives null here, before
        // initialisation.
        assertNull(SdkFacade.getConversationFragment(AuthParamsFactory().createUnAuthParams(), params))

        // initialise() suspends, which is why the whole test runs inside runBlocking; true means
        // the SDK accepted env's account.
        assertTrue(InitialiseEvdeDexUseCase(context, remoteConfig, InitParamsFactory()).initialise())

        val fragment = SdkFacade.getConversationFragment(AuthParamsFactory().createUnAuthParams(), params)!!
        // "chat-brand" is env's brand field, so the fragment was built from the account the use
        // case read through remoteConfig.
        assertEquals("chat-brand", fragment.requireArguments().getString("brand_id"))
        assertEquals("Hello", (fragment.requireArguments().getSerializable("view_params") as ConversationViewParams).e().text)
    }
}
