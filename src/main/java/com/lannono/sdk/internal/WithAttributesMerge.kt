/*
 * Returns a copy of the behavior data with its touch samples replaced.
 */
package com.lannono.sdk.internal

internal fun BehaviorData.withTouches(
    touches: List<TouchSample>
): BehaviorData {
    return copy(touches = touches)
}
