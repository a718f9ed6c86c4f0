package com.lannono.sdk.internal;

/**
 * Stand-in (Callsign SDK, vendor code that can't be had): the biometric settings as the hub (buttonsToHide) and
 * confirmPushNotificationToken name them, the BiometricConfig that ServiceLocator.biometricConfig() hands out (it was a
 * Kotlin typealias, which Java can't see).
 */
public class addCallsignDataForBiometric extends BiometricConfig {
}
