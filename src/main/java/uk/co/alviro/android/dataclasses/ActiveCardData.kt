/*
 * Describes one card and lets it be passed through Android Parcels. writeToParcel and
 * createFromParcel must handle the fields in the same order: the number, then the three flags as
 * ints, then a presence marker for the name options.
 */
package uk.co.alviro.android.dataclasses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveCardData(
  val cardNumber: String,
  val isPrimary: Boolean,
  val isPendingActivation: Boolean,
  val isFrozen: Boolean,
  @Transient
  val nameOptions: NameOptions? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(cardNumber)
    parcel.writeInt(if (isPrimary) 1 else 0)
    parcel.writeInt(if (isPendingActivation) 1 else 0)
    parcel.writeInt(if (isFrozen) 1 else 0)
    // A 0 or 1 marker precedes the options so createFromParcel knows whether to read them; the
    // options are marked transient for JSON, so parsed cards carry null here.
    if (nameOptions == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      nameOptions.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<ActiveCardData> {
    override fun createFromParcel(parcel: Parcel): ActiveCardData {
      return ActiveCardData(
          cardNumber = parcel.readString()!!,
          isPrimary = parcel.readInt() != 0,
          isPendingActivation = parcel.readInt() != 0,
          isFrozen = parcel.readInt() != 0,
          nameOptions = if (parcel.readInt() == 0) {
            null
          } else {
            NameOptions.CREATOR.createFromParcel(parcel)
          }
      )
    }

    override fun newArray(size: Int): Array<ActiveCardData?> {
      return arrayOfNulls(size)
    }
  }
}
