/*
 * Carries the title, message and identifiers for a wait screen as a Parcelable. fromMechanismMode
 * builds an instance from the transaction and policy requirement, and the parcel constructor
 * rebuilds one after writeToParcel. Both parcel paths must use the same field order: one long,
 * then four strings.
 */
package com.lannono.sdk.internal

import android.os.Parcel
import android.os.Parcelable

class WaitScreenData : Parcelable {
    @JvmField
    val requirementId: Long
    @JvmField
    val waitTitle: String?
    @JvmField
    val waitMessage: String?
    @JvmField
    val userId: String?
    @JvmField
    val transactionId: String?

    private constructor(userId: String, transactionId: String, requirementId: Long, ualg: String?, uiData: String?) {
        this.userId = userId
        this.transactionId = transactionId
        this.requirementId = requirementId
        // The fourth constructor argument becomes the title and the fifth becomes the message.
        waitTitle = ualg
        waitMessage = uiData
    }

    /**
     * The reads follow the exact order used in writeToParcel. Reordering either side would put
     * values into the wrong fields.
     */
    constructor(parcel: Parcel) {
        requirementId = parcel.readLong()
        waitTitle = parcel.readString()
        waitMessage = parcel.readString()
        userId = parcel.readString()
        transactionId = parcel.readString()
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(requirementId)
        dest.writeString(waitTitle)
        dest.writeString(waitMessage)
        dest.writeString(userId)
        dest.writeString(transactionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaitScreenData> = object : Parcelable.Creator<WaitScreenData> {
            override fun createFromParcel(parcel: Parcel): WaitScreenData {
                return WaitScreenData(parcel)
            }

            override fun newArray(size: Int): Array<WaitScreenData?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromMechanismMode(dataHolder: AuthMechanismMode): WaitScreenData {
            val userId = dataHolder.getTransaction().getUserId()
            val transactionId = dataHolder.getTransaction().getTransactionId()
            if (userId == null || transactionId == null) {
                throw IllegalArgumentException(
                    "Missing required data [" + "userId, transactionId" + "]"
                )
            }
            val requirement = dataHolder.getRequirement()
                ?: throw IllegalArgumentException(
                    "Missing required data [" + "requirement" + "]"
                )
            val requirementId = readRequirementId(requirement)
            var title: String? = null
            var message: String? = null
            // Missing keys leave the title or message null. With duplicate keys the last one wins:
            // the parameters [CS_WAIT_TITLE=A, CS_WAIT_TITLE=B] give the title B.
            val params = requirement.getParameters()
            if (params != null) {
                for (param in params) {
                    if ("CS_WAIT_TITLE" == param.getKey()
                    ) {
                        title = param.getValue()
                    }
                    if ("CS_WAIT_MESSAGE" == param.getKey()
                    ) {
                        message = param.getValue()
                    }
                }
            }
            return WaitScreenData(userId, transactionId, requirementId, title, message)
        }

        /**
         * A NullPointerException anywhere in the configuration, settings or id chain gives a
         * requirement id of 0.
         */
        private fun readRequirementId(requirement: PolicyRequirement): Long {
            return try {
                requirement.getConfiguration().getSettings().getRequirementId()
            } catch (ex: NullPointerException) {
                0
            }
        }
    }
}
