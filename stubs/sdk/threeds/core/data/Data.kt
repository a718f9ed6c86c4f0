// Stand-ins for the 3-D Secure vendor SDK's challenge data parts (outside code that can't be had).
package sdk.threeds.core.data

import com.google.gson.Gson
import d.a.c.h.challenge.ChallengeErrorMapper
import network.api.AuthRequestApi
import okhttp3.OkHttpClient
import sdk.threeds.core.repository.ChallengeRepository
import sdk.threeds.protocol.ChannelDataBuilderProvider
import java.util.concurrent.TimeUnit

class NetworkConfig(val baseUrl: String, val gson: Gson) {
    companion object {
        fun createClient(config: NetworkConfig, builder: OkHttpClient.Builder): OkHttpClient =
            builder.connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    }
}

class ChallengeSettings(val timeoutMinutes: Int)

class SecurityConfig

/** Keeps the last value a challenge step stored. */
class ChallengeStore {
    @Volatile
    var value: Any? = null
}

class ChallengeUseCase(val challengeRepository: ChallengeRepository)

class ChannelDataProvider(val channelDataBuilderProvider: ChannelDataBuilderProvider, val analyticsBuilder: Map<String, String>)

class AnimRes(val challengeErrorMapper: ChallengeErrorMapper, val authRequestApi: AuthRequestApi)
