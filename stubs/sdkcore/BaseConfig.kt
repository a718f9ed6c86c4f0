// Stand-in for the chat vendor SDK's base configuration (outside code that can't be had).
package sdkcore

import com.evdedex.infra.g_2

open class BaseConfig(
    val appInstallId: String?,
    val brandId: String?,
    val appId: String?,
    val encryptionKeyAlias: g_2?
)
