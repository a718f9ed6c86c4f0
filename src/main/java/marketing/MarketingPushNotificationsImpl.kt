package marketing

import android.content.Context
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import support.MarketingPushNotifications
import uk.co.alviro.creditcard.model.AppState

/**
 * Marketing push through the marketing SDK: enabled until the app state turns its notifications
 * off at log-out, it learns the device's token and the signed-in customer and takes the messages
 * that are its own.
 */
class MarketingPushNotificationsImpl(
    private val context: Context,
    private val appState: AppState
) : MarketingPushNotifications {

    private fun sdk(block: (MarketingCloudSdk) -> Unit) = MarketingCloudSdk.requestSdk { block(it) }

    override val isEnabled: Boolean
        get() {
            var enabled = false
            sdk { enabled = it.notificationManager.notificationsEnabled }
            return enabled
        }

    /** The SDK is started when first requested. */
    override fun initialize() = sdk { }

    override fun register(customerNumber: String) = sdk { it.registrationManager.contactKey = customerNumber }

    override fun registerToken(token: String) = sdk { it.registrationManager.pushToken = token }

    override fun isMarketingMessage(message: RemoteMessage): Boolean {
        var marketing = false
        val ready = CountDownLatch(1)
        sdk {
            marketing = it.isMarketingPush(message)
            ready.countDown()
        }
        // Waits for the SDK's answer, at most 5 seconds: an SDK that never gets ready (its start
        // failed) leaves the message an ordinary one rather than holding up every later push.
        ready.await(5, TimeUnit.SECONDS)
        return marketing
    }

    override fun handleMessage(message: RemoteMessage) = sdk { it.handleMessage(message) }
}
