/*
 * Holds two accessibility flags as a Gson JSON model. @Expose on each field keeps both flags in
 * the output even when Gson is set to skip fields without that annotation. Both flags are false
 * until their setters are called.
 */
package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessibilityState implements JsonModel {

    @Expose
    @SerializedName("accessibilityEnabled")
    private boolean accessibilityEnabled;
    @Expose
    @SerializedName("touchExplorationEnabled")
    private boolean touchExplorationEnabled;

    public boolean isTouchExplorationEnabled() {
        return touchExplorationEnabled;
    }

    public boolean isAccessibilityEnabled() {
        return accessibilityEnabled;
    }

    public void setAccessibilityEnabled(boolean accessibilityEnabled) {
        this.accessibilityEnabled = accessibilityEnabled;
    }

    public void setTouchExplorationEnabled(boolean touchExplorationEnabled) {
        this.touchExplorationEnabled = touchExplorationEnabled;
    }
}
