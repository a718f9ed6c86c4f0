/*
 * Builds LocationSnapshot objects in two ways: create keeps only the caller's tag and context,
 * while createNative fixes the tag to NATIVE.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.location.Location

object LocationRequestFactory {
    // Only the tag and context are used; location and region are left empty.
    @JvmStatic
    fun create(
            location: Location?,
            tag: String,
            regionId: String?,
            isCacheHit: Boolean,
            context: Context
    ): LocationSnapshot =
            LocationSnapshot(
                    null,
                    tag,
                    null,
                    true,
                    context
            )

    /**
     * Passes location, region id and cache-hit flag through unchanged, so the caller decides all
     * three.
     */
    @JvmStatic
    fun createNative(
            location: Location?,
            regionId: String?,
            isCacheHit: Boolean,
            context: Context
    ): LocationSnapshot =
            LocationSnapshot(
                    location,
                    "NATIVE",
                    regionId,
                    isCacheHit,
                    context
            )
}
