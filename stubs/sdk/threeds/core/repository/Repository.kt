// Stand-ins for the 3-D Secure vendor SDK's challenge repository parts (outside code that can't be had).
package sdk.threeds.core.repository

import com.google.gson.Gson
import network.api.ChallengeApi
import sdk.threeds.core.data.ChallengeSettings
import sdk.threeds.core.domain.ChallengeRequestParams
import java.security.SecureRandom

class ChallengeTimer {
    val startedAt = System.currentTimeMillis()
}

class ChallengeRequestMapper(val challengeRequestParams: ChallengeRequestParams)

class ChallengeRepository(
    val challengeRequestParams: ChallengeRequestParams,
    val challengeTimer: ChallengeTimer,
    val challengeRequestMapper: ChallengeRequestMapper,
    val challengeSettings: ChallengeSettings,
    val challengeApi: ChallengeApi,
    val gson: Gson,
    val securityProvider: SecureRandom
)
