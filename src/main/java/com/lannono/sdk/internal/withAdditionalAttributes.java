/*
 * Holds one touch sample that Gson can serialize under the annotated names and Android can pass in
 * a Parcel. The sample records time, order, position, axis lengths and size. withTimestamp reads x
 * and y directly, which they allow by being package-private, and builds a normalized copy through
 * the (other, x, y) constructor. The nested Bounds holds the integer rectangle used for that
 * normalization.
 */
package com.lannono.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class withAdditionalAttributes implements Parcelable {
   public static final Creator<withAdditionalAttributes> CREATOR =
         new Creator<withAdditionalAttributes>() {
            @Override
            public withAdditionalAttributes createFromParcel(Parcel in) {
               return new withAdditionalAttributes(in);
            }

            @Override
            public withAdditionalAttributes[] newArray(int size) {
               return new withAdditionalAttributes[size];
            }
         };

   @SerializedName("timestamp")
   @Expose
   private final long timestamp;

   @SerializedName("touchOrder")
   @Expose
   private final int touchOrder;

   @SerializedName("x")
   @Expose
   float x;

   @SerializedName("y")
   @Expose
   float y;

   @SerializedName("minorAxis")
   @Expose
   private float minorAxis;

   @SerializedName("majorAxis")
   @Expose
   private float majorAxis;

   @SerializedName("size")
   @Expose
   private float size;

   /**
    * Each Float is unboxed on assignment, so a null argument throws NullPointerException. Here
    * majorAxis comes before minorAxis, unlike the parcel order.
    */
   withAdditionalAttributes(long timestamp, Float x, Float y, Float majorAxis, Float minorAxis,
                            Float size, int touchOrder) {
      this.timestamp = timestamp;
      this.touchOrder = touchOrder;
      this.x = x;
      this.y = y;
      this.majorAxis = majorAxis;
      this.minorAxis = minorAxis;
      this.size = size;
   }

   /**
    * Copies every field except x and y, so a normalized sample keeps its timestamp, order and
    * shape.
    */
   withAdditionalAttributes(@NonNull withAdditionalAttributes other, float x, float y) {
      timestamp = other.timestamp;
      touchOrder = other.touchOrder;
      this.x = x;
      this.y = y;
      minorAxis = other.minorAxis;
      majorAxis = other.majorAxis;
      size = other.size;
   }

   /**
    * Reads the fields in the exact order writeToParcel writes them: timestamp, x, y, minorAxis,
    * majorAxis, size, touchOrder. Changing one side without the other misassigns every later
    * value.
    */
   private withAdditionalAttributes(@NonNull Parcel in) {
      timestamp = in.readLong();
      x = in.readFloat();
      y = in.readFloat();
      minorAxis = in.readFloat();
      majorAxis = in.readFloat();
      size = in.readFloat();
      touchOrder = in.readInt();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @NonNull
   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder("TouchData{");
      sb.append("mTimestamp=").append(timestamp);
      sb.append(", mTouchOrder=").append(touchOrder);
      sb.append(", mX=").append(x);
      sb.append(", mY=").append(y);
      sb.append(", mMajorAxis=").append(majorAxis);
      sb.append(", mMinorAxis=").append(minorAxis);
      sb.append(", mSize=").append(size);
      sb.append('}');
      return sb.toString();
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(timestamp);
      dest.writeFloat(x);
      dest.writeFloat(y);
      dest.writeFloat(minorAxis);
      dest.writeFloat(majorAxis);
      dest.writeFloat(size);
      dest.writeInt(touchOrder);
   }

   /**
    * Integer limits read by withTimestamp.toNormalized, which passes xMin and xMax for x and yMin
    * and yMax for y.
    */
   static final class Bounds {
      final int xMin;
      final int yMin;
      final int xMax;
      final int yMax;

      Bounds(int xMin, int yMin, int xMax, int yMax) {
         this.xMin = xMin;
         this.yMin = yMin;
         this.xMax = xMax;
         this.yMax = yMax;
      }
   }
}
