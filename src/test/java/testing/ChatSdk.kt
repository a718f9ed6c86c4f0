package testing

import android.os.Looper
import com.evdedex.infra.PushUnregisterType
import com.evdedex.messaging.sdk.api.SdkFacade
import logout.PostLogoutCallback
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Logs the chat SDK out through its own logout: its init state, account and pushes are static, and
 * Robolectric keeps them for the next test class in the JVM.
 */
fun logOutChatSdk() {
    SdkFacade.logout(RuntimeEnvironment.getApplication(), "", "", false, PushUnregisterType.ALL, object : PostLogoutCallback {
        override fun onLogoutSucceed() = Unit
        override fun onLogoutFailed() = Unit
    })
    shadowOf(Looper.getMainLooper()).idle()
}
