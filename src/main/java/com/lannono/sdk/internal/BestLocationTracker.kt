/*
 * Keeps the most accurate Location added so far and reports whether it meets the configured
 * required accuracy. A smaller accuracy value is better: with a best of 30 and a required value of
 * 20 the result is false, and after adding a fix at 15 it is true.
 */
package com.lannono.sdk.internal

import android.location.Location
import java.util.Objects

class BestLocationTracker(
        private val source: LocationSettings.Config,
){

    private val locationComponent: LocationComponent = SdkGraph.get().locationComponent()


    internal var bestLocation: Location? = null
    private fun updateBestLocation(location: Location){
        if(bestLocation == null) {
            bestLocation = location
        } else {
            // The comparison is strict, so a fix with equal accuracy keeps the earlier one.
            if (location.accuracy < bestLocation!!.accuracy) {
                bestLocation = location
            }
        }
        // Logger lookup and reads of the best fix; their results are not used.
        SdkLog.getLogger()
        val best = bestLocation!!
        best.accuracy
        Objects.toString(best)
    }

    fun hasAccurateLocation(): Boolean{
        bestLocation ?: return false
        // An accuracy exactly equal to the required value counts as accurate.
        return bestLocation!!.accuracy <= source.requiredAccuracy()
    }

    fun addLocation(location: Location) {
        updateBestLocation(location)
    }
}
