package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Screen metrics: width, height, scale and the time they were collected.
 */
public class ScreenMetrics implements JsonModel {
	@Expose @SerializedName(value = "width") private int width;
	@Expose @SerializedName(value = "height") private int height;
	@Expose @SerializedName(value = "scale") private float scale;
	@Expose @SerializedName(value = "timestamp") private long timestamp;

	/**
	 * No-argument constructor for Gson deserialisation. Fields stay zero until parsed or set.
	 */
	public ScreenMetrics() {

	}

	/**
	 * Construct a new {@link ScreenMetrics}.
	 *
	 * @param width     width for this screen
	 * @param height    height for this screen
	 * @param scale     scale for this screen
	 * @param timestamp timestamp when this information was collected
	 */
	public ScreenMetrics(final int width, final int height, final float scale, final long timestamp) {
		// The values are stored as given. Their units, including the timestamp's, are set by the
		// caller.
		this.width = width;
		this.height = height;
		this.scale = scale;
		this.timestamp = timestamp;
	}

	/** The display's density, its scale from dp to pixels. */
	public static float density(final android.content.res.Resources resources) {
		return resources.getDisplayMetrics().density;
	}

	public int getHeight() {
		return height;
	}

	public float getScale() {
		return scale;
	}

	public int getWidth() {
		return width;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
