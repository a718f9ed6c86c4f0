/*
 * Receives an error as one CallsignErrorDetails object through its single method.
 */
package com.lannono.sdk

import com.lannono.sdk.common.domain.error.CallsignErrorDetails

interface ErrorCallbackWithDetails {

    fun onError(errorDetails: CallsignErrorDetails)
}
