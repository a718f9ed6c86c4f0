/*
 * Declares an unchecked exception carrying a message and an optional cause.
 */
package com.lannono.sdk.internal

class SdkRuntimeException(message: String, cause: Exception? = null) : RuntimeException(message, cause)
