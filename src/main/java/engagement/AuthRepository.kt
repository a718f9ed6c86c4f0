package engagement

import android.content.IntentFilter
import com.evdedex.infra.utils.LocalBroadcaster

/**
 * The chat SDK broadcasts the app listens to: its authentication errors.
 */
class AuthRepository {
    fun intentFilter() = IntentFilter(LocalBroadcaster.AUTHENTICATION_ERROR)
}
