/*
 * Carries one requirement id with optional metadata, authenticator data and data-collector result,
 * and moves it across Android Parcels. writeToParcel and the private Parcel constructor must stay
 * in step: the id string, then metadata as a Parcelable, then for each optional part an int flag
 * followed by that part's own fields. CREATOR is the entry point Android uses to rebuild
 * instances, and equals and hashCode compare the same four fields.
 */
package com.lannono.sdk.internal

import android.os.Parcel
import android.os.Parcelable

internal class RequirementData(
        val requirementId: String,
        val metadata: Metadata? = null,
        val authenticatorRequirementData: AuthenticatorRequirementData? = null,
        val dataCollectorRequirementData: RequirementResultType? = null,
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them, and the !! throws if the id
     * string read back is null.
     */
    private constructor(parcel: Parcel) :
            this(
                    requirementId = parcel.readString()!!,
                    metadata =
                            parcel.readParcelable(
                                    RequirementData::class.java.classLoader
                            ),
                    authenticatorRequirementData =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                // A nonzero flag means the part's fields follow inline, written by
                                // its own writeToParcel rather than writeParcelable, so its
                                // CREATOR is called directly with no class name to read first.
                                AuthenticatorRequirementData.CREATOR.createFromParcel(parcel)
                            },
                    dataCollectorRequirementData =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                RequirementResultType.CREATOR.createFromParcel(parcel)
                            }
            )
    /** {@inheritDoc} */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requirementId)
        // writeParcelable records a null itself, so metadata needs no presence flag, unlike the
        // two parts below.
        parcel.writeParcelable(metadata, flags)
        if (authenticatorRequirementData == null) {
            // Flag 0 tells the reader not to read this part. For example, with only requirementId
            // set, the parcel holds the string, the metadata entry, then 0 and 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authenticatorRequirementData.writeToParcel(parcel, flags)
        }

        if (dataCollectorRequirementData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dataCollectorRequirementData.writeToParcel(parcel, flags)
        }
    }

    /** {@inheritDoc} */
    override fun describeContents(): Int {
        return 0
    }

    /** {@inheritDoc} */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequirementData) return false

        if (this.requirementId != other.requirementId) return false
        if (this.metadata != other.metadata) return false
        if (this.authenticatorRequirementData != other.authenticatorRequirementData) {
            return false
        }
        if (this.dataCollectorRequirementData != other.dataCollectorRequirementData) {
            return false
        }

        return true
    }

    /** {@inheritDoc} */
    override fun hashCode(): Int {
        // This combines the fields that equals compares using multiplier 31, and null parts count
        // as 0, so equal objects get equal hashes.
        var result = requirementId.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (authenticatorRequirementData?.hashCode() ?: 0)
        result = 31 * result + (dataCollectorRequirementData?.hashCode() ?: 0)
        return result
    }

    /** {@inheritDoc} */
    override fun toString(): String {
        return "RequirementData(" +
                "requirementId=$requirementId, " +
                "metadata=$metadata, " +
                "authenticatorRequirementData=$authenticatorRequirementData, " +
                "dataCollectorRequirementData=$dataCollectorRequirementData" +
                ")"
    }

    /**
     * Creates [RequirementData] instances and arrays from a [Parcel].
     */
    public companion object CREATOR : Parcelable.Creator<RequirementData> {
        /** {@inheritDoc} */
        override fun createFromParcel(source: Parcel): RequirementData =
                RequirementData(source)

        /** {@inheritDoc} */
        override fun newArray(size: Int): Array<RequirementData?> = arrayOfNulls(size)
    }
}
