/*
 * Lets a customer service address travel inside a Parcel as a hand-written Parcelable.
 */
package uk.co.alviro.android.dataclasses

import android.os.Parcel
import android.os.Parcelable

/**
 * The customer service address shown with the card name options.
 */
data class CSAddress(
    val line1: String,
    val line2: String,
    val city: String,
    val postCode: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the four lines in constructor order. createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(city)
        parcel.writeString(postCode)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<CSAddress> {
        override fun createFromParcel(parcel: Parcel): CSAddress =
            CSAddress(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<CSAddress?> = arrayOfNulls(size)
    }
}
