package com.lannono.sdk.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.lannono.datacollector.behavior.SensorTrackerConfig;

/**
 * Sensor tracker that derives the device orientation from this sensor's values and the source
 * sensor's latest values
 */
public final class withLastBoundTimestamp extends SensorDataTracker {
   private final SensorDataTracker source;

   @NonNull
   private float[] adjustedOrientation = new float[3];

   @NonNull
   private float[] rotationMatrix = new float[9];

   @NonNull
   private float[] orientationAngles = new float[3];

   public withLastBoundTimestamp(@NonNull SensorTrackerConfig sensorTrackerConfig,
                                 @NonNull SensorManager sensorManager,
                                 @NonNull Sensor sensor, @NonNull SensorDataTracker source,
                                 @NonNull CallsignBundle bundle) {
      super(sensorManager, sensor, bundle, sensorTrackerConfig);

      this.source = source;
   }

   /**
    * Also calls the source tracker's startSensor, so the two trackers are handled together.
    */
   @Override
   final void startSensor() {
      super.startSensor();
      source.startSensor();
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      // Nothing is emitted until the source has reported values. This sensor's values serve as the
      // gravity vector and the source's as the geomagnetic vector. A false result drops the event.
      float[] otherValues = source.lastValues;
      if (otherValues != null && SensorManager.getRotationMatrix(rotationMatrix, null, event
            .values, otherValues)) {
         // getOrientation fills azimuth, pitch and roll in radians. For example, {0.5, 0.2, -0.1}
         // is passed on as {-0.2, -0.1, 0.5}.
         orientationAngles = SensorManager.getOrientation(rotationMatrix, orientationAngles);

         // Reorder the angles as pitch (negated), roll, azimuth
         adjustedOrientation[0] = orientationAngles[1] * -1;
         adjustedOrientation[1] = orientationAngles[2];
         adjustedOrientation[2] = orientationAngles[0];

         // The same array is reused for every event, so a receiver that keeps it sees later
         // values.
         onValues(adjustedOrientation);
      }
   }
}
