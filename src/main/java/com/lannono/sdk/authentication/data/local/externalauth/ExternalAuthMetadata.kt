/*
 * Carries a transaction id and an external session id between Android components as a Parcelable,
 * and builds itself from a controller policy Metadata through a mapper held in the companion
 * object.
 */
package com.lannono.sdk.authentication.data.local.externalauth

import android.os.Parcel
import android.os.Parcelable
import com.lannono.sdk.internal.ExternalAuthMetadataMapper
import com.lannono.arocontroller.model.policy.Metadata
import com.lannono.sdk.internal.SdkMappers

data class ExternalAuthMetadata(
    var transactionId: String?,
    var externalSessionId: String?
) : Parcelable {

    companion object {
        /**
         * Resolved once, when the companion is first used, and SdkMappers.initialize() runs before
         * the mapper is fetched.
         */
        private val authMetadataMapper: ExternalAuthMetadataMapper = run {
            SdkMappers.initialize()
            SdkMappers.getExternalAuthMetadataMapper()
        }

        @JvmStatic
        fun fromAroAuthMetadata(metadata: Metadata?) = metadata?.run {
            authMetadataMapper.toExternalAuthMetadata(metadata)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalAuthMetadata> {
            override fun createFromParcel(parcel: Parcel): ExternalAuthMetadata {
                return ExternalAuthMetadata(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ExternalAuthMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes the two strings in the order CREATOR reads them back, so changing one order without
     * the other swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(externalSessionId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
