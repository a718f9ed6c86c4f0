package com.lannono.sdk.authentication.domain.usecase.pin

import com.lannono.sdk.internal.AuthChallenge
import com.lannono.sdk.internal.PinGridModel

/*
 * Stand-ins for the Callsign SDK's PIN challenge members (vendor code that can't be had) that the PIN authenticators'
 * base reads in its own package: the requirement's details and an entered PIN's check.
 */

/** The requirement's authenticator details (its mechanism mode), as the PIN authenticators read them. */
val AuthChallenge.identity: AuthChallenge.Details?
    get() = details

/** A PIN is valid once all its digits are entered. */
fun PinGridModel.isValid(): Boolean = currentLength() == count()
