/*
 * Turns a logo key into a pair of primary and secondary logo resource ids, both looked up in the
 * brand configuration it holds. It can also travel in a Parcel by writing that configuration as
 * one value.
 */
package uk.co.alviro.creditcard.core.ui.mapper

import brand.BrandConfig
import brand.LogoResources
import android.os.Parcel
import android.os.Parcelable

class BrandLogoMapper(private val brandConfig: BrandConfig) : Parcelable {

    // Yields no resources when the brand has none configured.
    fun getLogoResources(logo: String): Pair<Int?, Int?> {
        val logoResources: LogoResources = brandConfig.getCreditScoreRanges()


        // With an empty set, neither lookup is made and both ids come back null.
        if (logoResources.isEmpty()) {
            return null to null
        }

        return logoResources.getPrimaryLogo(logo) to logoResources.getSecondaryLogo(logo)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads back exactly this one value. A stored value that is not a
        // BrandConfig fails the cast there.
        parcel.writeValue(brandConfig)
    }

    companion object CREATOR : Parcelable.Creator<BrandLogoMapper> {
        override fun createFromParcel(parcel: Parcel): BrandLogoMapper {
            return BrandLogoMapper(
                parcel.readValue(BrandLogoMapper::class.java.classLoader) as BrandConfig
            )
        }

        override fun newArray(size: Int): Array<BrandLogoMapper?> {
            return arrayOfNulls(size)
        }
    }
}
