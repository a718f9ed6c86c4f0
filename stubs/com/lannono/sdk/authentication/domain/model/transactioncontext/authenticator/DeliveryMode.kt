package com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator

/**
 * Stand-in for a Callsign gateway value type (vendor code that can't be had); the bundled files name
 * the type only, so it lists no values.
 */
enum class DeliveryMode
