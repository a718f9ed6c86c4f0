package uk.co.alviro.creditcard.feature_start_up.splash

import android.graphics.drawable.AnimationDrawable

/**
 * Gets the animation duration from an `AnimationDrawable`.
 *
 * @param animation
 * the `AnimationDrawable`.
 * @return the animation duration in milliseconds, or zero if the animation has no frames.
 */
fun getAnimationDuration(animation: AnimationDrawable): Int = computeDuration(animation)

/**
 * Sums the per-frame durations. For example, frames of 100, 100 and 200 ms give 400. No frames
 * give 0.
 */
private fun computeDuration(animation: AnimationDrawable): Int {
    var duration = 0
    for (i in 0 until animation.numberOfFrames) duration += animation.getDuration(i)
    return duration
}
