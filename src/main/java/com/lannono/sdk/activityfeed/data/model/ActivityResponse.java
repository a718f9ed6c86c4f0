package com.lannono.sdk.activityfeed.data.model;

import androidx.annotation.Nullable;

import com.lannono.sdk.activityfeed.ActivityItem;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Container for handling the response from the activity feed server
 */
public class ActivityResponse implements JsonModel {
    /**
     * This maps the server's "activities" array. It is null when the key is missing, so check
     * before iterating.
     */
    @SerializedName("activities")
    @Nullable
    private final List<ActivityItem> mActivityItems;

    /**
     * Creates the Activity Response
     * @param activityItems represents a list of activity items
     */
    public ActivityResponse(@Nullable List<ActivityItem> activityItems) {
        // The list is stored as passed and not copied.
        mActivityItems = activityItems;
    }

    /**
     * Retrieves the list of Activity Items
     *
     * @return the list of activity items
     */
    public @Nullable List<ActivityItem> getActivities() {
        return mActivityItems;
    }
}
