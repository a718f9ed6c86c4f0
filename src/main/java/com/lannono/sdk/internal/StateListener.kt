package com.lannono.sdk.internal

/**
 * Each callback takes a whole list, so one call may cover several states.
 */
internal interface StateListener {
  fun onStatesAdded(states: List<getState>)

  fun onStatesRemoved(states: List<getState>)

  fun onReset()
}
