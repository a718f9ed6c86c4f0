/*
 * Describes an interstitial page and its buttons, and lets both cross process or component
 * boundaries as Parcelables. Each writeToParcel and its CREATOR must keep the same field order,
 * because the parcel is read back by position. A page writes its button count and then each button
 * inline, and the reader uses that count to read the buttons back with Button's CREATOR.
 */
package uk.co.alviro.creditcard.ui.interstitial

import android.os.Parcel
import android.os.Parcelable

data class InterstitialPage(
    val id: String,
    val headerHtml: String,
    val subHeaderHtml: String,
    val bodyHtml: String,
    val buttons: List<Button>,
    val isDismissible: Boolean
) : Parcelable {

    enum class ButtonType {
        Primary,
        Secondary,
        Tertiary
    }

    data class Button(
        val type: ButtonType,
        val text: String,
        val action: String
    ) : Parcelable {

        /**
         * The type is written by enum name, so renaming a ButtonType constant breaks reading
         * parcels written with the old name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            out.writeString(text)
            out.writeString(action)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Button> {

                // valueOf throws on an unknown name and each !! throws on a null string, so a
                // malformed parcel fails here.
                override fun createFromParcel(parcel: Parcel) = Button(
                    ButtonType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Button>(size)
            }
        }
    }

    /**
     * Returns the first button of the given type, or null when there is none; later buttons of the
     * same type are never found.
     */
    fun findButton(type: ButtonType) = buttons.firstOrNull { it.type == type }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(headerHtml)
        out.writeString(subHeaderHtml)
        out.writeString(bodyHtml)
        out.writeInt(buttons.size)
        buttons.forEach {
            it.writeToParcel(out, flags)
        }
        // Stored as 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (isDismissible) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InterstitialPage> {

            override fun createFromParcel(parcel: Parcel): InterstitialPage {
                val id = parcel.readString()!!
                val headerHtml = parcel.readString()!!
                val subHeaderHtml = parcel.readString()!!
                val bodyHtml = parcel.readString()!!
                val count = parcel.readInt()
                val buttons = ArrayList<Button>(count).apply {
                    (0 until count).forEach { _ ->
                        add(Button.CREATOR.createFromParcel(parcel))
                    }
                }
                val isDismissible = parcel.readInt() != 0

                return InterstitialPage(
                    id,
                    headerHtml,
                    subHeaderHtml,
                    bodyHtml,
                    buttons,
                    isDismissible
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<InterstitialPage>(size)
        }
    }
}
