/*
 * Supplies fixed brand settings through BrandConfig. It is Parcelable so it can travel in a
 * Parcel. Every getter returns a constant. The parcel form is one int, which createFromParcel
 * reads and discards before building a new instance.
 */
package uk.co.alviro.creditcard.app

import android.os.Parcel
import android.os.Parcelable
import brand.BrandConfig
import brand.LogoEntry
import brand.LogoResources
import resources.ViewIds

class BrandConfigImpl() : BrandConfig, Parcelable {

    override fun getBrandName(): String {
        return "Opus"
    }

    override fun isFeatureTwo(): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each call builds a new list of two LogoEntry values, each keyed by a single string and given
     * -1 as its third argument.
     */
    override fun getCreditScoreRanges(): LogoResources {
        val logoEntries = listOf(
                LogoEntry(listOf("550"), ViewIds.ic_logo_iglo_reverse, -1),
                LogoEntry(listOf("500"), ViewIds.ic_logo_credit_one_reverse, -1))
        return LogoResources(logoEntries)
    }

    // The class holds no state, so only a presence marker is written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BrandConfigImpl> {
        override fun createFromParcel(parcel: Parcel): BrandConfigImpl {
            // Reads the int so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return BrandConfigImpl()
        }

        override fun newArray(size: Int): Array<BrandConfigImpl?> {
            return arrayOfNulls(size)
        }
    }
}
