// Stand-in for the chat vendor SDK's authentication parameters (outside code that can't be had): only the members this app calls.
package com.evdedex.infra.auth

import java.io.Serializable

enum class LPAuthenticationType { SIGN_UP, UN_AUTH, AUTH }

class LPAuthenticationParams @JvmOverloads constructor(
    val authType: LPAuthenticationType = LPAuthenticationType.SIGN_UP
) : Serializable {
    var authKey: String? = null
        private set

    fun k(authKey: String?) = apply { this.authKey = authKey }
}
