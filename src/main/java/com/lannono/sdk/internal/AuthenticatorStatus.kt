/*
 * Holds a mutable enabled and visible flag pair, and both start as false.
 */
package com.lannono.sdk.internal

class AuthenticatorStatus(var enabled: Boolean = false, var visible: Boolean = false)
