/*
 * JSON model grouping a swipe event, a pin event and named other events, each stored as a
 * withPreference.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class withValidationMode implements JsonModel {
   @SerializedName("swipeEvent")
   @Expose
   @Nullable
    private withPreference swipeEvent;

   @SerializedName("pinEvent")
   @Expose
   @Nullable
   private withPreference pinEvent;

   @SerializedName("otherEvents")
   @Expose
   @Nullable
   private Map<String, withPreference> otherEvents;

   @Nullable
   public withPreference getSwipeEvent() {
      return swipeEvent;
   }

   @Nullable
   public Map<String, withPreference> getOtherEvents() {
      return otherEvents;
   }

   /**
    * The setters take non-null values, but the getters can still return null when a field was
    * never set or was absent from parsed JSON.
    */
   public void setSwipeEvent(@NonNull withPreference swipeEvent) {
      this.swipeEvent = swipeEvent;
   }

   public void setPinEvent(@NonNull withPreference pinEvent) {
      this.pinEvent = pinEvent;
   }

   /**
    * Creates the map on first use, so otherEvents stays null until a key is added. Putting an
    * existing key replaces its value.
    */
   public void putOtherEvent(@NonNull String key, @NonNull withPreference value) {
      if (otherEvents == null) {
         otherEvents = new HashMap<>();
      }
      otherEvents.put(key, value);
   }

   @Nullable
   public withPreference getPinEvent() {
      return pinEvent;
   }
}
