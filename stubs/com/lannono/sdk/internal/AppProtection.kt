package com.lannono.sdk.internal

/**
 * The Callsign SDK's app-protection setting under the name ProtectionHolder and authBindRequestCreate give it: the
 * built simpleProtectForApp (the hub, buttonsToHide, makes a simpleProtectForApp for ProtectionHolder).
 */
typealias AppProtection = simpleProtectForApp
