/*
 * Feeds banner layout sizes into a shared int state, so the stored height only ever grows.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

// Keeps the tallest banner height measured so far
internal class MinBannerHeightMeasurer(
    private val minBannerHeightDelegate: MutableIntState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Heights are in pixels. With 120 stored, a 90 measurement is ignored and a 150
        // measurement replaces it.
        coordinates.size.height.also { measuredBannerHeight ->
            if (measuredBannerHeight > minBannerHeightDelegate.intValue) {
                minBannerHeightDelegate.intValue = measuredBannerHeight
            }
        }
    }
}
