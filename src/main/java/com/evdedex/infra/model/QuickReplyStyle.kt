/*
 * Carries the styling of a quick reply (bold and italic flags, three optional colour strings and
 * an optional border radius) and flattens it to and from an Android Parcel, so it can be passed
 * between components as a Parcelable.
 */
package com.evdedex.infra.model

import android.os.Parcel
import android.os.Parcelable

data class QuickReplyStyle (
    val bold: Boolean,
    val italic: Boolean,
    val textColor: String?,
    val borderColor: String?,
    val borderRadius: Int?,
    val backgroundColor: String?) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and each boolean comes back
     * from a single byte (1 or 0). Reordering either side makes every later field misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf {it >= 0},
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (bold) 1 else 0)
        parcel.writeByte(if (italic) 1 else 0)
        parcel.writeString(textColor)
        parcel.writeString(borderColor)
        // a negative value is read back as null
        parcel.writeInt(borderRadius ?: -1)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickReplyStyle> {
        override fun createFromParcel(parcel: Parcel): QuickReplyStyle {
            return QuickReplyStyle(parcel)
        }

        override fun newArray(size: Int): Array<QuickReplyStyle?> {
            return arrayOfNulls(size)
        }
    }
}
