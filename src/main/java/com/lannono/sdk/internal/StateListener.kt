/*
 * Receives pattern updates: the dots so far, a finished pattern, and a reset.
 */
package com.lannono.sdk.internal

interface StateListener {
  fun onPatternProgress(states: List<PatternDot>)

  fun onPatternDetected(states: List<PatternDot>)

  fun onReset()
}
