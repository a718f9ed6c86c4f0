/*
 * Drives a chat SDK session and publishes its lifecycle as LiveData state for observers.
 * Initialisation moves state to Initialising and clears the stored campaign. The find-engagement
 * calls then store whatever campaign the use case returns and set CampaignFound or NoCampaign.
 * Opening a chat, either as a fragment or in an activity, passes that stored campaign to the SDK
 * and moves state to ChatMessageState. dismissChat can mark that state dismissed, and logout
 * resets everything to Uninitialised. Unless a find call has stored a campaign first, the
 * conversation is opened with a null campaign.
 */
package uk.co.alviro.creditcard.chat

import monitoring.MonitoringManager
import callbacks.MonitoringCallback
import responses.SdeResponse
import analytics.Analytics
import chat.ChatProvider
import logging.Logger2
import accounts.model.AccountSummary
import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdedex.infra.CampaignInfo
import com.evdedex.messaging.sdk.api.SdkFacade
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import engagement.AuthParamsFactory
import engagement.ConversationViewParamsFactory
import engagement.EngagementAttributesFactory
import engagement.EngagementListFactory
import engagement.SdkConfigFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.config.BuildConfigInfoProvider
import permission.RemoteConfig
import kotlin.coroutines.resume
import uk.co.alviro.creditcard.chat.usecase.PushIdUseCase
import uk.co.alviro.creditcard.chat.usecase.PushRegistrar
import uk.co.alviro.creditcard.chat.usecase.engine.ChatEngineLogoutUseCase
import uk.co.alviro.creditcard.chat.usecase.engine.FindEngagementUseCase
import uk.co.alviro.creditcard.chat.usecase.engine.InitialiseEvdeDexUseCase
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants

class EvdeDexChatEngine(
    private val context: Context,
    private val remoteConfig: RemoteConfig,
    private val pushIdUseCase: PushIdUseCase,
    private val logger: Logger2,
    private val authenticationParamsMapper: AuthParamsFactory,
    private val conversationViewParamsMapper: ConversationViewParamsFactory,
    private val monitoringIdentityMapper: EngagementListFactory,
    private val monitoringParamsMapper: EngagementAttributesFactory,
    private val consumerProfileMapper: SdkConfigFactory,
    private val registerPusherUseCase: PushRegistrar,
    private val buildConfigInfoProvider: BuildConfigInfoProvider,
    private val findEngagementUseCase: FindEngagementUseCase,
    private val initialiseEvdeDexUseCase: InitialiseEvdeDexUseCase,
    private val analytics: Analytics,
    private val logoutUseCase: ChatEngineLogoutUseCase
) : ChatEngine {

    // This is the live person campaign info - it tells LP how to configure the chat we want to present
    private var campaignInfo: CampaignInfo? = null
    /**
     * Starts as Uninitialised, so isInitialized and isReadyToChat read false before any call.
     */
    private val stateHolder = MutableLiveData<ChatProvider.ChatState2>(ChatProvider.ChatState2.Uninitialised)

    override val state: LiveData<ChatProvider.ChatState2> = stateHolder

    override suspend fun registerPushNotifications() {

        try {

            // Any exception from fetching the push id or registering is logged and swallowed, so
            // this function returns normally even when registration fails.
            val token = pushIdUseCase.getPushId()
            // Registration uses empty auth params, so it does not depend on the user being signed
            // in. The channel id comes from remote config rather than the build.
            registerPusherUseCase.registerForPush(
                pushToken = token,
                authParams = authenticationParamsMapper.createEmptyAuthParams(),
                brand = buildConfigInfoProvider.brand(),
                channelId = remoteConfig.getEnvDetails().chatBrandId
            )
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    override suspend fun initialiseEvdeDex(callback: Callback) {
        // LiveData.value may only be set on the main thread. Main.immediate runs the block without
        // re-dispatching when the caller is already on main.
        withContext(Dispatchers.Main.immediate) { stateHolder.value = ChatProvider.ChatState2.Initialising }
        // Clearing the campaign here keeps isReadyToChat false until a later find call stores a
        // new one.
        campaignInfo = null
        // The response goes to the callback unchanged, and state is not updated from it, so it
        // stays Initialising after this call.
        val response = initialiseEvdeDexUseCase.initialise()
        // notify the callback of the result
        callback.invoke(response)
        return
    }

    override suspend fun findUnauthEngagement() {
        // Setting value directly relies on the caller being on the main thread, since
        // LiveData.setValue asserts this. resolveState also stores the found campaign as a side
        // effect.
        stateHolder.value = findEngagementUseCase.findUnauthenticated().resolveState()
    }

    override suspend fun findEngagementAuthenticated(accountDetails: AccountSummary?): Boolean {

        stateHolder.value = findEngagementUseCase.findAuthenticated(accountDetails).resolveState()
        // This is true exactly when resolveState stored a non-null campaign, which is also when
        // state became CampaignFound.
        return campaignInfo != null
    }

    override fun openChatFragment(welcomeText: String?, onFragmentReady: FragmentCallback) {

        analytics.logMessage(AnalyticConstants.LogType.DEBUG, "EvdeDexChat - using campaignInfo = $campaignInfo")
        // The fragment is always built with unauthenticated params, whatever find call ran before.
        val fragment = SdkFacade.getConversationFragment(
            authenticationParamsMapper.createUnAuthParams(),
            conversationViewParamsMapper.createWithWelcomeText(campaignInfo = campaignInfo, welcomeText = welcomeText)
        )
        onFragmentReady.invoke(fragment)

        // A null fragment is still handed to the callback, but the state is left unchanged.
        if (fragment != null) {
            stateHolder.value = ChatProvider.ChatState2.ChatMessageState(dismissed = false)
        }
    }


    // Suspends until the monitoring request reports success (true) or an error (false).
    override suspend fun checkMonitoringStatus(internalSessionId: String): Boolean {

        // The suspension ends only when the SDK calls back: onError resumes with false and
        // onSuccess with true.
        return suspendCancellableCoroutine { cont ->
            MonitoringManager.send(
                context,
                monitoringIdentityMapper.createEmptyEngagementList(),
                monitoringParamsMapper.createAttributes(
                    buildConfigInfoProvider = buildConfigInfoProvider,
                    engagementAttributesJsonArray = internalSessionId
                ),
                object : MonitoringCallback {
                    override fun onError(
                        errorType: MonitoringErrorType,
                        lpSdeThrowable: Exception?
                    ) {
                        // Only the throwable's message is logged, and that message may be null.
                        // The error type is not recorded.
                        analytics.logMessage(AnalyticConstants.LogType.DEBUG, lpSdeThrowable?.message)
                        cont.resume(false)
                    }

                    override fun onSuccess(lpSdeResponse: SdeResponse) {

                        cont.resume(true)
                    }
                }
            )
        }
    }

    override fun startChatInActivity(
        callingActivity: Activity,
        authKey: String,
        accountDetails: AccountSummary
    ) {

        analytics.logMessage(AnalyticConstants.LogType.DEBUG, "EvdeDexChat - start chat in activity campaign = $campaignInfo")
        // The profile is set before showConversation so that the conversation opens with the
        // account details already applied.
        SdkFacade.setUserProfile(
            consumerProfileMapper.createSdkConfig(
                buildConfigInfoProvider = buildConfigInfoProvider,
                accountDetails = accountDetails
            )
        )

        SdkFacade.showConversation(
            callingActivity,
            authenticationParamsMapper.createAuthParams(authKey = authKey),
            conversationViewParamsMapper.createWithDefaultWelcome(
                campaignInfo = campaignInfo,
                context = context
            )
        )
        // State moves to ChatMessageState without checking that the SDK actually showed the
        // conversation.
        stateHolder.value = ChatProvider.ChatState2.ChatMessageState(dismissed = false)
    }

    override fun dismissChat() {

        // Only an open chat can be dismissed; from any other state the call does nothing, so for
        // example NoCampaign stays NoCampaign.
        if (state.value !is ChatProvider.ChatState2.ChatMessageState) return

        // This is our custom state to track whether the conversation view (the actual chat window) has
        // been dismissed or not.
        stateHolder.value = ChatProvider.ChatState2.ChatMessageState(dismissed = true)
    }

    override suspend fun logout() {
        // State is reset before the logout use case runs, so isInitialized is already false while
        // it completes.
        stateHolder.value = ChatProvider.ChatState2.Uninitialised
        // remove all retained values
        campaignInfo = null
        logoutUseCase.logout()
    }

    // region - Helpers

    /**
     * using the chat state to track whether the chat has been initialised - a found campaign
     * or a shown chat means we're ready to chat.
     */
    override val isInitialized: Boolean
        get() {

            // A null LiveData value is treated as Uninitialised.
            val state = state.value ?: ChatProvider.ChatState2.Uninitialised
            return state is ChatProvider.ChatState2.ChatMessageState ||
                    state is ChatProvider.ChatState2.CampaignFound
        }

    override fun isReadyToChat(): Boolean {
        // A dismissed ChatMessageState still counts as initialised, so with a stored campaign it
        // is ready. By contrast, after startChatInActivity with no find call, isInitialized is
        // true but the campaign is null, so this returns false.
        return isInitialized && campaignInfo != null
    }

    /**
     * The receiver is the nullable campaign returned by the use case. Writing it to the field
     * means a NoCampaign result also clears any campaign found earlier.
     */
    private fun CampaignInfo?.resolveState(): ChatProvider.ChatState2 {
        val state = if (this != null) {
            ChatProvider.ChatState2.CampaignFound
        } else {
            ChatProvider.ChatState2.NoCampaign
        }

        campaignInfo = this
        analytics.logMessage(AnalyticConstants.LogType.DEBUG, "EvdeDexChat - finding engagement campaign = $this")

        return state
    }

    //endregion

}
