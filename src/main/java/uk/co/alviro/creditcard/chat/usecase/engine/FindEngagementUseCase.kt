/*
 * Both public lookups build a consumer list and monitoring params from the injected factories and
 * pass them to the private find, which turns MonitoringManager's callback into a suspension. The
 * signed-out and signed-in paths differ only in those two arguments.
 */
package uk.co.alviro.creditcard.chat.usecase.engine

import accounts.model.AccountSummary
import android.content.Context
import app.auth.model.MonitoringParams
import app.config.BuildConfigInfoProvider
import callbacks.MonitoringCallback
import com.evdedex.infra.CampaignInfo
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import engagement.CampaignInfoMapper
import engagement.EngagementAttributesFactory
import engagement.EngagementListFactory
import engagement2.ConsumerDetails
import kotlinx.coroutines.suspendCancellableCoroutine
import monitoring.MonitoringManager
import responses.SdeResponse
import kotlin.coroutines.resume

/**
 * Asks the chat monitoring service which campaign serves this user: for the app's entry point
 * when signed out, for the customer and the app section when signed in. Null when none does or
 * the request fails.
 */
class FindEngagementUseCase(
    private val context: Context,
    private val buildConfigInfoProvider: BuildConfigInfoProvider,
    private val engagementListFactory: EngagementListFactory,
    private val engagementAttributesFactory: EngagementAttributesFactory,
    private val campaignInfoMapper: CampaignInfoMapper
) {
    /**
     * The signed-out lookup sends an empty consumer list with the base attributes.
     */
    suspend fun findUnauthenticated(): CampaignInfo? = find(
        engagementListFactory.createEmptyEngagementList(),
        engagementAttributesFactory.createBaseAttributes(buildConfigInfoProvider)
    )

    /**
     * A null summary falls back to the empty consumer list, so the request still goes out, but
     * with the default attributes rather than the base ones.
     */
    suspend fun findAuthenticated(accountDetails: AccountSummary?): CampaignInfo? = find(
        accountDetails?.let { engagementListFactory.createEngagementList(it) } ?: engagementListFactory.createEmptyEngagementList(),
        engagementAttributesFactory.createDefaultAttributes(buildConfigInfoProvider)
    )

    /**
     * The isActive checks stop a second callback from resuming the continuation again, which would
     * throw.
     */
    private suspend fun find(consumers: List<ConsumerDetails>, params: MonitoringParams): CampaignInfo? =
        suspendCancellableCoroutine { cont ->
            MonitoringManager.send(context, consumers, params, object : MonitoringCallback {
                // The error type and exception are dropped, so every failure reaches the caller as
                // null.
                override fun onError(errorType: MonitoringErrorType, lpSdeThrowable: Exception?) {
                    if (cont.isActive) cont.resume(null)
                }

                override fun onSuccess(lpSdeResponse: SdeResponse) {
                    // The campaign comes from the mapper applied to the response's engagement;
                    // whether that can be null rests on the mapper.
                    if (cont.isActive) cont.resume(campaignInfoMapper.createCampaignInfo(lpSdeResponse.engagement))
                }
            })
        }
}
