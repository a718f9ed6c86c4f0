/*
 * Names three collector kinds, whose ordinals follow the order declared here.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext

enum class CollectorType {
    MOBILE_DEVICE,
    MOBILE_LOCATION,
    CALL_STATUS
}
