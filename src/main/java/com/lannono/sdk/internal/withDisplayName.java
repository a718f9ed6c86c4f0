/*
 * Records one keystroke as a timestamp, its touch order, the text length and the cursor position.
 * Field names are fixed for Gson, and a matching Parcel form lets Android carry records between
 * components.
 */
package com.lannono.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keystroke data recorded for each keystroke
 */
public final class withDisplayName implements Parcelable {
   /**
    * Used by Android to rebuild records from a Parcel and to size arrays of them.
    */
   public static final Creator<withDisplayName> CREATOR =
         new Creator<withDisplayName>() {
            @Override
            public withDisplayName createFromParcel(Parcel in) {
               return new withDisplayName(in);
            }

            @Override
            public withDisplayName[] newArray(int size) {
               return new withDisplayName[size];
            }
         };

   @Expose
   @SerializedName("timestamp")
   private final long timestamp;

   @Expose
   @SerializedName("touchOrder")
   private final int touchOrder;

   @Expose
   @SerializedName("textLength")
   private final int textLength;

   @Expose
   @SerializedName("cursorPosition")
   private final int cursorPosition;

   /**
    * Creates keystroke data.
    *
    * @param timestamp      the timestamp
    * @param touchOrder     the touch order
    * @param textLength     the text length
    * @param cursorPosition the cursor position
    */
   public withDisplayName(long timestamp, int touchOrder, int textLength, int cursorPosition) {
      this.timestamp = timestamp;
      this.touchOrder = touchOrder;
      this.textLength = textLength;
      this.cursorPosition = cursorPosition;
   }

   /**
    * Must read in the order writeToParcel writes: timestamp, touchOrder, textLength,
    * cursorPosition. Because the three ints share a type, a swapped order would not fail but would
    * silently mix their values.
    */
   public withDisplayName(Parcel in) {
      timestamp = in.readLong();
      touchOrder = in.readInt();
      textLength = in.readInt();
      cursorPosition = in.readInt();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @NonNull
   @Override
   public String toString() {
      // For the record (1000, 2, 5, 5) this returns KeystrokeData{mTimestamp=1000, mTouchOrder=2,
      // mTextLength=5, mCursorPosition=5}.
      return "KeystrokeData{" +
            "mTimestamp=" + timestamp +
            ", mTouchOrder=" + touchOrder +
            ", mTextLength=" + textLength +
            ", mCursorPosition=" + cursorPosition +
            '}';
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(timestamp);
      dest.writeInt(touchOrder);
      dest.writeInt(textLength);
      dest.writeInt(cursorPosition);
   }
}
