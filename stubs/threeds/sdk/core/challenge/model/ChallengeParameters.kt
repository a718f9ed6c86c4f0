// Stand-in for the 3-D Secure vendor SDK's challenge parameters (outside code that can't be had).
package threeds.sdk.core.challenge.model

import android.os.Parcel
import android.os.Parcelable

class ChallengeParameters(
    val sessionSecret: String,
    val sessionId: String,
    val scheme: String,
    val sdkTransactionId: String
) : Parcelable {
    /** Filled from the session once it is fetched. */
    var messageVersion: String = "2.2.0"
    var acsReferenceNumber: String? = null
    var directoryServerTransactionId: String? = null
    var challengeDataType: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionSecret); dest.writeString(sessionId); dest.writeString(scheme); dest.writeString(sdkTransactionId)
        dest.writeString(messageVersion); dest.writeString(acsReferenceNumber); dest.writeString(directoryServerTransactionId); dest.writeString(challengeDataType)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ChallengeParameters> {
        override fun createFromParcel(source: Parcel) =
            ChallengeParameters(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!).apply {
                messageVersion = source.readString()!!
                acsReferenceNumber = source.readString()
                directoryServerTransactionId = source.readString()
                challengeDataType = source.readString()
            }

        override fun newArray(size: Int) = arrayOfNulls<ChallengeParameters>(size)
    }
}
