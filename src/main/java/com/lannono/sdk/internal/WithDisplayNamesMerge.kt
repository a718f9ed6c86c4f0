/*
 * Returns a copy of the behavior data with its input samples replaced.
 */
package com.lannono.sdk.internal

internal fun BehaviorData.withInputs(
    events: List<InputSample>
): BehaviorData {
    return copy(events = events)
}
