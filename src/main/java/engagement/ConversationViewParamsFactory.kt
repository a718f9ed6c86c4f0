package engagement

import android.content.Context
import com.evdedex.infra.CampaignInfo
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.LPConversationsHistoryStateToDisplay
import com.evdedex.infra.model.LPWelcomeMessage
import uk.co.alviro.creditcard.chat.ChatStrings

/**
 * Factory class for creating ConversationViewParams objects.
 */
class ConversationViewParamsFactory{

    /**
     * Creates a ConversationViewParams object with the default welcome message.
     *
     * @param campaignInfo The information about the campaign.
     * @param context The context used to load the welcome message text.
     * @return A new instance of ConversationViewParams.
     */
    fun createWithDefaultWelcome(campaignInfo: CampaignInfo?, context: Context): ConversationViewParams {
        // The campaign may be null and is passed on unchanged.
        return ConversationViewParams().apply {
            h(campaignInfo)
            k(false)
            i(LPConversationsHistoryStateToDisplay.ALL)
            // The welcome text is read from resources on each call, so it follows the locale of
            // the given context.
            j(LPWelcomeMessage(context.getString(ChatStrings.welcome_message)).apply {
                f(LPWelcomeMessage.MessageFrequency.EVERY_CONVERSATION)
            })
        }
    }

    /**
     * Creates a ConversationViewParams object with a custom welcome message.
     *
     * @param campaignInfo The information about the campaign.
     * @param welcomeText The custom text for the welcome message.
     * @return A new instance of ConversationViewParams.
     */
    fun createWithWelcomeText(campaignInfo: CampaignInfo?, welcomeText: String?): ConversationViewParams {
        // Unlike createWithDefaultWelcome, the welcome text comes from the caller instead of
        // resources.
        return ConversationViewParams().apply {
            k(false)
            h(campaignInfo)
            i(LPConversationsHistoryStateToDisplay.ALL)
            // welcomeText may be null and is passed to the welcome message unchanged.
            j(LPWelcomeMessage(welcomeText).apply {
                f(LPWelcomeMessage.MessageFrequency.EVERY_CONVERSATION)
            })
        }
    }
}
