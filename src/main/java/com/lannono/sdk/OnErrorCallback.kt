/*
 * Fun interface, so a lambda can take an error code and a nullable message.
 */
package com.lannono.sdk

fun interface OnErrorCallback {
    fun onError(
        errorCode: CallsignError,
        developerMessage: String?
    )
}
