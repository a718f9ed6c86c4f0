/*
 * Wires the authenticated chat by hand, from ChatProviderImpl through StartChatUseCase and
 * EvdeDexChatEngine to the chat SDK, and checks where each start ends: an opened conversation, an
 * error with no campaign, an error with chat switched off, and chat pushes shown and counted.
 * Whether a campaign exists is decided by what the test publishes to MonitoringManager, which is
 * cleared after every test, while the SDK is logged out before each one. engine(), provider() and
 * buildConfig are internal so UnAuthenticatedChatTest can build the same graph. The provider
 * reports two state streams, getChatStateData and getChatState, and the tests check both.
 */
package uk.co.alviro.creditcard.chat

import accounts.model.AccountSummary
import accounts.model.EnvDetails
import analytics.Analytics
import android.app.Activity
import android.os.Bundle
import testing.injectBaseMembers
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import app.config.BuildConfigInfoProvider
import chat.ChatProvider
import com.squareup.moshi.Moshi
import engagement.AuthParamsFactory
import engagement.CampaignInfoMapper
import engagement.ConversationViewParamsFactory
import engagement.EngagementAttributesFactory
import engagement.EngagementListFactory
import engagement.InitParamsFactory
import engagement.SdkConfigFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import monitoring.MonitoringManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.PermissionsProvider
import permission.RemoteConfig
import testing.fake
import testing.logOutChatSdk
import testing.settle
import uk.co.alviro.android.dataclasses.AccountDetailsData
import uk.co.alviro.creditcard.chat.usecase.ChatEngineInitializerImpl
import uk.co.alviro.creditcard.chat.usecase.ChatEngineStarterImpl
import uk.co.alviro.creditcard.chat.usecase.ChatIntentFilter
import uk.co.alviro.creditcard.chat.usecase.ChatPushNotifier
import uk.co.alviro.creditcard.chat.usecase.GetUnreadMessageCountUseCase
import uk.co.alviro.creditcard.chat.usecase.PushIdUseCase
import uk.co.alviro.creditcard.chat.usecase.PushRegistrar
import uk.co.alviro.creditcard.chat.usecase.RefreshTokenAndReconnectUseCase
import uk.co.alviro.creditcard.chat.usecase.engine.ChatEngineLogoutUseCase
import uk.co.alviro.creditcard.chat.usecase.engine.FindEngagementUseCase
import uk.co.alviro.creditcard.chat.usecase.engine.InitialiseEvdeDexUseCase
import uk.co.alviro.creditcard.chat.usecase.startchat.GetAuthKeyUseCase
import uk.co.alviro.creditcard.chat.usecase.startchat.RegisterForPushUseCase
import uk.co.alviro.creditcard.chat.usecase.startchat.StartChatUseCase
import uk.co.alviro.creditcard.chat.usecase.startchat.StartConversationUseCase
import notifications.NotificationManagerProviderImpl
import uk.co.alviro.creditcard.utils.SplashIntentFactory
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.repo.AccountRepository
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

/** Authenticated chat: a screen's startAuthenticatedChat or the provider's startChat, through StartChatUseCase, the engine and the chat SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartChatTest {

    private val context = RuntimeEnvironment.getApplication()
    private val env = EnvDetails(Env.MOCK, "", "", "", "", "", "", "chat-app", "chat-brand", "", "", "")
    /**
     * Answers getEnvDetails with env, the same chat account ChatSdkInitTest initialises the SDK
     * with.
     */
    private val remoteConfig = fake<RemoteConfig>(mapOf("getEnvDetails" to env))
    internal val buildConfig = fake<BuildConfigInfoProvider>(mapOf("brand" to "brand", "entryPoint" to "app://entry", "sectionName" to "servicing"))
    private val analytics = fake<Analytics>()
    private val logger = Logger2()
    /**
     * The account summary is parsed from the smallest JSON the adapter accepts here, giving
     * customer number C123; the AccountRepository fake returns it to GetAuthKeyUseCase.
     */
    private val summary = AccountSummary(Moshi.Builder().build().adapter(AccountDetailsData::class.java)
        .fromJson("""{"customer":{"customerNumber":"C123"},"productDetails":{},"entitlements":{}}""")!!)

    @Before
    fun freshSdk() = logOutChatSdk()

    @After
    fun tearDown() = MonitoringManager.unpublishAll()

    /**
     * Each call builds a new engine with its own use cases, so anything that must observe the same
     * engine has to be handed this instance, as provider(engine = ...) allows.
     */
    internal fun engine() = EvdeDexChatEngine(context, remoteConfig, PushIdUseCase(), logger, AuthParamsFactory(),
        ConversationViewParamsFactory(), EngagementListFactory(), EngagementAttributesFactory(), SdkConfigFactory(),
        PushRegistrar(logger), buildConfig,
        FindEngagementUseCase(context, buildConfig, EngagementListFactory(), EngagementAttributesFactory(), CampaignInfoMapper(analytics)),
        InitialiseEvdeDexUseCase(context, remoteConfig, InitParamsFactory()), analytics, ChatEngineLogoutUseCase(context, remoteConfig))

    /**
     * chatEnabled switches both the authenticated and the unauthenticated permission together; the
     * same engine goes to StartChatUseCase, GetAuthKeyUseCase, the launcher and ChatProviderImpl,
     * so all of them see one chat state.
     */
    internal fun provider(chatEnabled: Boolean = true, engine: EvdeDexChatEngine = engine()): ChatProviderImpl {
        val permissions = fake<PermissionsProvider>(mapOf("isChatEnabled" to chatEnabled, "isUnauthenticatedChatEnabled" to chatEnabled))
        val notifications = NotificationManagerProviderImpl(buildConfig, SplashIntentFactory())
        val auth = fake<AuthRepository>(mapOf("getChatAuthCode" to "auth-code"))
        val accounts = fake<AccountRepository>(mapOf("getAccountSummary" to summary))
        // The launcher opens the conversation and registers for push once GetAuthKeyUseCase has
        // the auth code "auth-code" from the AuthRepository fake.
        val launcher = StartConversationUseCase(engine, notifications,
            RegisterForPushUseCase(PushRegistrar(logger), AuthParamsFactory(), buildConfig, remoteConfig), buildConfig)
        val startChat = StartChatUseCase(permissions, engine, GetAuthKeyUseCase(engine, auth, accounts, remoteConfig, launcher))
        return ChatProviderImpl(startChat, engagement.AuthRepository(), permissions, notifications, remoteConfig, engine, context,
            ChatPushNotifier(GetUnreadMessageCountUseCase()),
            RefreshTokenAndReconnectUseCase(auth, AuthParamsFactory(), remoteConfig, logger),
            GetUnreadMessageCountUseCase(), ChatEngineStarterImpl(), ChatEngineInitializerImpl(), ChatIntentFilter())
    }

    /**
     * Launches startChat on the main dispatcher and waits until the state is set and has left
     * Loading, so callers inspect the state startChat finished in, whether an error or a pending
     * action.
     */
    private fun start(provider: ChatProviderImpl, activity: Activity) {
        CoroutineScope(Dispatchers.Main).launch { provider.startChat(activity) }
        settle { provider.getChatStateData().value.let { it != null && it !is ChatProvider.ChatState.Loading } }
    }

    /**
     * A screen with Dagger injection turned off, so a test sets its members itself before
     * onCreate; the AppCompat theme is set before super.onCreate so the base activity is created
     * with it.
     */
    class Screen : BaseHiltActivity() {
        override fun shouldInjectDagger() = false
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun aCustomerWithACampaignGetsTheConversationOpenedFromTheScreenWithTheirAuthCode() {
        MonitoringManager.publish("sec://servicing", 11, 22, "ctx")
        val provider = provider()
        // The members are injected between buildActivity and setup, that is before onCreate runs,
        // so the screen already has the provider when it starts.
        val activity = Robolectric.buildActivity(Screen::class.java).also {
            it.get().injectBaseMembers(AuthState.AUTHENTICATED, emptyMap())
            it.get().chatProvider = provider
        }.setup().get()

        activity.startAuthenticatedChat()
        // Waits for both signs that the screen ran the pending action: it has started an activity
        // and the provider's state has moved past PendingAction.
        settle { shadowOf(activity).peekNextStartedActivity() != null && provider.getChatStateData().value !is ChatProvider.ChatState.PendingAction }

        // The screen ran the pending action: the conversation is open and the state reset, no longer holding the focus.
        assertEquals(ChatProvider.ChatState.Loading(hasFocus = false), provider.getChatStateData().value)
        // The second state stream holds the engine's side: a conversation state, while the first
        // one has been reset.
        assertTrue(provider.getChatState().value is ChatProvider.ChatState2.ChatMessageState)
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun noCampaignForTheCustomerEndsInAnErrorAndOpensNothing() {
        // A plain Activity suffices because start() calls the provider directly; no campaign is
        // published, so the engine finds none.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = provider()

        start(provider, activity)

        assertTrue(provider.getChatStateData().value is ChatProvider.ChatState.Error)
        // NoCampaign, unlike Uninitialised in the switched-off test, shows the engine did start
        // and search before failing.
        assertEquals(ChatProvider.ChatState2.NoCampaign, provider.getChatState().value)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun chatPushesAreShownAsTheAppsChatNotificationAndCountedAsUnread() {
        val provider = provider()
        // The provider's authenticated chat is initialised before any push arrives;
        // initialiseAuthChat suspends, hence runBlocking.
        runBlocking { provider.initialiseAuthChat() }
        // The service is built without create(), so its members are set by hand;
        // notificationManager is a fake, so the notification checked below can only come from the
        // provider's own NotificationManagerProviderImpl.
        val service = Robolectric.buildService(NewDayMessagingService::class.java).get()
        service.chatProvider = provider
        service.marketingPushNotifications = fake()
        service.notificationManager = fake()
        val push = RemoteMessage.Builder("app@fcm").setData(mapOf("payload" to
            """{"conversationId":"c1","backendService":"chat","message":"Hello"}""")).build()

        // The same push for conversation c1 is delivered twice: it counts twice as unread, yet
        // shown.single() below proves it leaves only one notification.
        service.onMessageReceived(push)
        service.onMessageReceived(push)
        settle { provider.getUnreadCount().value == 2 }

        assertEquals(2, provider.getUnreadCount().value)
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals("Hello", shown.single().extras.getString("android.text"))
        // The tap target carries type_chat, built by NotificationManagerProviderImpl with
        // SplashIntentFactory.
        assertEquals("type_chat", shadowOf(shown.single().contentIntent).savedIntent.getStringExtra("type"))
    }

    @Test
    fun chatSwitchedOffEndsInAnErrorBeforeTheEngineStarts() {
        // A campaign is published here, so the error below comes from chat being switched off and
        // not from a missing campaign.
        MonitoringManager.publish("sec://servicing", 11, 22, "ctx")
        val provider = provider(chatEnabled = false)

        start(provider, Robolectric.buildActivity(Activity::class.java).setup().get())

        assertTrue(provider.getChatStateData().value is ChatProvider.ChatState.Error)
        // The engine state is still Uninitialised, so StartChatUseCase stopped at the permission
        // check before the engine ran.
        assertEquals(ChatProvider.ChatState2.Uninitialised, provider.getChatState().value)
    }
}
