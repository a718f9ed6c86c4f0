// Stand-in for the chat vendor SDK's init properties (outside code that can't be had): only the members this app calls.
package com.evdedex.infra

import callbacks.InitCallback
import sdkinit.InitConfiguration

class AuthRepository @JvmOverloads constructor(
    val brandId: String?,
    val appId: String?,
    val monitoringParams: j_2?,
    override var initCallback: InitCallback? = null
) : InitConfiguration {

    val isMonitoringEnabled: Boolean get() = monitoringParams != null

    fun getOptions(): Any? = null

    companion object {
        @JvmStatic
        fun isValid(authRepository: AuthRepository?): Boolean =
            authRepository != null && !authRepository.brandId.isNullOrEmpty() && !authRepository.appId.isNullOrEmpty()
    }
}

/** Monitoring settings of the init properties. */
class j_2(val appInstallId: String?)
