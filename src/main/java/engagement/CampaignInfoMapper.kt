package engagement

import analytics.Analytics
import com.evdedex.infra.BadArgumentException
import com.evdedex.infra.CampaignInfo
import engagement2.EngagementDetails
import engagement2.Engagement
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

/**
 * Class to create a CampaignInfo object from an EngagementResponse object.
 * @param analytics Analytics object to log debug messages.
 */
class CampaignInfoMapper(
    private val analytics: Analytics
) {

    /**
     * Function to create a CampaignInfo object from an EngagementResponse object.
     * @param engagementResponse EngagementResponse object to create CampaignInfo object from.
     * @return CampaignInfo object created from EngagementResponse object.
     * If the engagement details list of the response is null or empty, return null.
     * Otherwise, create a CampaignInfo object from its first entry.
     */
    fun createCampaignInfo(engagementResponse: Engagement): CampaignInfo? {
        val engagementList = engagementResponse.engagements
        // isNullOrEmpty rejects both a null list and an empty one, so index 0 always exists below.
        return if (engagementList.isNullOrEmpty()) {
            null
        } else {
            buildCampaignInfo(engagementList, engagementResponse)
        }
    }

    /**
     * Function to build a CampaignInfo object from an EngagementResponse object.
     *
     * @param engagementList The list of EngagementDetails from the EngagementResponse.
     * @param engagementResponse The EngagementResponse object from which to build a CampaignInfo object.
     * @return A new instance of CampaignInfo, or null if a BadArgumentException is thrown while building it.
     */
    fun buildCampaignInfo(
        engagementList: List<EngagementDetails>,
        engagementResponse: Engagement
    ): CampaignInfo? {
        return try {
            // Only the first engagement is used; any further entries are ignored.
            CampaignInfo(
                parseLongOrZero(engagementList[0].campaignId),
                parseLongOrZero(engagementList[0].engagementId),
                engagementList[0].contextId,
                engagementResponse.sessionId,
                engagementResponse.visitorId
            )
        } catch (e: BadArgumentException) {
            // Only BadArgumentException is caught; any other exception from the constructor
            // reaches the caller.
            analytics.logMessage(LogType.DEBUG, "Error Creating Evdedex Campaign : ${e.localizedMessage}")
            null
        }
    }

    /**
     * Function to parse a String to a Long, returning 0 if the parsing fails.
     *
     * @param str The String to parse.
     * @return The parsed Long, or 0 if the parsing fails.
     */
    fun parseLongOrZero(str: String): Long {
        return try {
            // Text that is not a number or does not fit in a Long, such as "12a" or
            // "99999999999999999999", gives 0 instead of throwing.
            str.toLong()
        } catch (e: Exception) {
            0L
        }
    }
}
