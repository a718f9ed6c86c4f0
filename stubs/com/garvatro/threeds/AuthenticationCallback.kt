// Stand-in for the 3-D Secure vendor SDK's result listener (outside code that can't be had).
package com.garvatro.threeds

import com.garvatro.threeds.domain.model.AuthenticationResult

fun interface AuthenticationCallback {
    fun onResult(result: AuthenticationResult)
}
