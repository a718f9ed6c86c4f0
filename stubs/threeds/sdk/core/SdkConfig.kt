// Stand-in for the 3-D Secure vendor SDK's configuration core (outside code that can't be had):
// what one SDK instance knows (context, environment, locale, look) and the parts a challenge uses.
package threeds.sdk.core

import android.content.Context
import android.net.Uri
import com.garvatro.threeds.Environment
import com.garvatro.threeds.domain.model.UICustomization
import com.garvatro.threeds.domain.model.Warning
import com.google.gson.Gson
import sdk.threeds.core.AppUrlProvider
import sdk.threeds.core.TransactionIds
import sdk.threeds.core.data.ChallengeSettings
import sdk.threeds.core.data.NetworkConfig
import sdk.threeds.core.data.SecurityConfig
import sdk.threeds.core.data.ChallengeStore
import app.devicecheck.RootChecker
import java.util.Locale
import java.util.UUID

class SdkConfig(
    val context: Context,
    val environment: Environment,
    val locale: Locale,
    val uiCustomization: UICustomization?,
    val appUrl: Uri?
) {
    /** The device checks, run once; their findings are the SDK's warnings. */
    class DeviceChecks {
        private val warnings by lazy {
            if (RootChecker().isRooted()) listOf(Warning("SW01", "The device is rooted", "HIGH")) else emptyList()
        }

        fun await(timeoutMillis: Long): List<Warning> = warnings
    }

    class IdGenerator {
        fun nextUuid(): UUID = UUID.randomUUID()
    }

    val responses = DeviceChecks()
    val idGenerator = IdGenerator()
    val gson = Gson()
    val timeoutMinutes = 5
    val appUrlProvider = AppUrlProvider(appUrl)
    val networkConfig = lazy { NetworkConfig(environment.baseUrl, gson) }
    val challengeSettings = lazy { ChallengeSettings(timeoutMinutes) }
    val securityProvider = lazy { java.security.SecureRandom() }
    val securityConfig = SecurityConfig()
    val channelDataBuilder = lazy { mapOf("sdkAppId" to context.packageName) }
    val challengeStateStore = lazy { ChallengeStore() }
    val challengeEventStore = lazy { ChallengeStore() }

    private var transactionIds: TransactionIds? = null

    fun transactionIds(): TransactionIds =
        transactionIds ?: TransactionIds(idGenerator.nextUuid().toString(), context.packageName, idGenerator.nextUuid().toString()).also { transactionIds = it }

    fun checkInitialized() {
        check(environment.baseUrl.startsWith("http")) { "No 3-D Secure server URL" }
    }
}
