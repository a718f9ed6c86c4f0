/*
 * Callback contract that receives either a TransactionType result or a Throwable error.
 */
package com.lannono.sdk.internal

interface MechanismType {

    fun onResult(type: TransactionType)

    fun onError(error: Throwable)

    companion object
}
