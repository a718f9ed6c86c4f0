/*
 * Callback that maps an integer code to a Boolean: 0 gives false, and any other value, such as -1
 * or 2, gives true.
 */
package com.lannono.sdk.internal

import kotlin.jvm.internal.Lambda

internal object BaseModeCollectorLambda8 : Lambda<Boolean>(1), Function1<Int, Boolean> {

    fun intToBoolean(code: Int): Boolean {
        return code != 0
    }

    override fun invoke(p1: Int): Boolean = intToBoolean(p1)
}
