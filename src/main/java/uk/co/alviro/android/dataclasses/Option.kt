/*
 * A keyed option with a name and an optional title, passed between Android components as a
 * Parcelable.
 */
package uk.co.alviro.android.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class Option(
    val id: NameOptionKey,
    val name: String,
    val title: String? = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Write order must match the read order in createFromParcel; id is stored by name and
            // restored with valueOf, which throws for a name with no matching constant.
            writeString(id.name)
            writeString(name)
            writeString(title)
        }
    }
    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option = with(parcel) {
            Option(
                NameOptionKey.valueOf(readString()!!),
                readString()!!,
                readString()
            )
        }

        override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
    }
}
