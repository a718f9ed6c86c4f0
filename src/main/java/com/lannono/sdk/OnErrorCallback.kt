package com.lannono.sdk

/**
 * errorCode is non-null. developerMessage may be null.
 */
interface OnErrorCallback {
    fun onError(
        errorCode: CallsignError,
        developerMessage: String?
    )
}
