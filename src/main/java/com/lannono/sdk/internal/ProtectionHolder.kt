/*
 * Holds one AppProtection instance in a Java-visible field.
 */
package com.lannono.sdk.internal

class ProtectionHolder(@JvmField val protection: AppProtection)
