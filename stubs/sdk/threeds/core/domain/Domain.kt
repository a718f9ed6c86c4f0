// Stand-ins for the 3-D Secure vendor SDK's challenge domain parts (outside code that can't be had).
package sdk.threeds.core.domain

import sdk.threeds.core.data.AnimRes
import sdk.threeds.core.data.ChallengeUseCase
import sdk.threeds.core.data.ChannelDataProvider
import sdk.threeds.core.repository.ChallengeRepository
import sdk.threeds.protocol.message.model.MessageVersionInfo

class ChallengeRequestParams(
    val messageVersionInfo: MessageVersionInfo,
    val sdkTransactionId: String,
    val sdkReferenceNumber: String,
    val threeDsServerTransactionId: String,
    val timeoutMinutes: Int,
    val threeDSAppUrl: String?
) {
    val authChannelParams: Map<String, String?>
        get() = mapOf("sdkTransID" to sdkTransactionId, "threeDSServerTransID" to threeDsServerTransactionId)
}

class ChallengeInteractor(
    val challengeRepository: ChallengeRepository,
    val authChannelParams: Map<String, String?>,
    val challengeRequestDataProvider: ChannelDataProvider,
    val authRequestDataProvider: ChannelDataProvider,
    val analyticsRequestDataProvider: ChannelDataProvider
)

class ChallengeNavigator(val requestParams: ChallengeRequestParams, val challengeUseCase: ChallengeUseCase)

class ChallengeResultHandler(val animRes: AnimRes)
