/*
 * Holds one Context, exposed to Java as a plain field.
 */
package com.lannono.sdk.internal

import android.content.Context

class ContextHolder (
    @JvmField val context: Context,
)
