package com.lannono.sdk.internal;

import com.google.gson.annotations.SerializedName;
import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): the device's screen as ScreenInfoCollector reads
 * it (its size in pixels, its density and when it was read), empty when no resources could be read; the device
 * metadata lists them.
 */
public final class ScreenInfo implements JsonModel {
    @SerializedName("width")
    public final int width;
    @SerializedName("height")
    public final int height;
    @SerializedName("density")
    public final float density;
    @SerializedName("timestamp")
    public final long timestamp;

    public ScreenInfo(int width, int height, float density, long timestamp) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.timestamp = timestamp;
    }

    public ScreenInfo() {
        this(0, 0, 0f, 0L);
    }
}
