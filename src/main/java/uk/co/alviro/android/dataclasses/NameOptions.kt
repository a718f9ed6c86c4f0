/*
 * Holds a list of Option entries, the selected NameOptionKey, title settings, a CSAddress and
 * optional card styling, and flattens them into an Android Parcel and back. The secondary
 * constructor must read values in exactly the order writeToParcel writes them: list count, each
 * option, key name, title flag, title, address, then the two nullable ints and cardNumber. Each
 * nullable int is preceded by a 0/1 presence flag. CREATOR rebuilds instances through that
 * constructor.
 */
package uk.co.alviro.android.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class NameOptions(
    val options: List<Option>,
    val selectedOption: NameOptionKey,
    val shouldShowTitle: Boolean,
    val title: String,
    val customerServiceAddress: CSAddress,
    val cardArt: Int? = null,
    val textColor: Int? = null,
    val cardNumber: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Option>().apply {
            // The count written first by writeToParcel; with 0 the loop below runs no times and
            // the list is empty.
            val listLength = parcel.readInt()
            for (x in 1..listLength) {
                add(Option.CREATOR.createFromParcel(parcel))
            }

        },
        NameOptionKey.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString()!!,
        CSAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(selectedOption.name)
        parcel.writeInt(if (shouldShowTitle) 1 else 0)
        parcel.writeString(title)
        customerServiceAddress.writeToParcel(parcel, flags)
        // Presence flag first, so the reader knows whether a value follows.
        if (cardArt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cardArt)
        }
        if (textColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textColor)
        }
        // Written last to match the constructor's final readString.
        parcel.writeString(cardNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NameOptions> {
        override fun createFromParcel(parcel: Parcel): NameOptions {
            return NameOptions(parcel)
        }

        override fun newArray(size: Int): Array<NameOptions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NameOptions> = Creator()
    }
}
