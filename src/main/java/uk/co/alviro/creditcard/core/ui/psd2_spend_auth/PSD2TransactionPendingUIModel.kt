/*
 * Holds one pending transaction's id, card digits, merchant, amount in two forms, currency, date,
 * card art and a requestor app URL, and parcels itself by hand. writeToParcel and createFromParcel
 * must touch fields in the same order and with the same types. Any field added to one must be
 * added to the other at the matching position.
 */
package uk.co.alviro.creditcard.core.ui.psd2_spend_auth

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel

data class PSD2TransactionPendingUIModel(
    val id: String,
    val cardLastDigits: String,
    val merchantName: String,
    val transactionValue: Double,
    val transactionValueAsInteger: Int,
    val transactionCurrency: String,
    val transactionDate: String,
    val cardArtUIModel: CardArtUIModel,
    val threeDSRequestorAppUrl: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cardLastDigits)
        parcel.writeString(merchantName)
        parcel.writeDouble(transactionValue)
        parcel.writeInt(transactionValueAsInteger)
        parcel.writeString(transactionCurrency)
        parcel.writeString(transactionDate)
        // Writes the card art inline rather than with writeParcelable, so no class name comes
        // before it. The reader must therefore call CardArtUIModel's creator directly.
        cardArtUIModel.writeToParcel(parcel, flags)
        parcel.writeString(threeDSRequestorAppUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PSD2TransactionPendingUIModel> {
        override fun createFromParcel(parcel: Parcel): PSD2TransactionPendingUIModel {
            // Each !! throws if a null string was read. The card art creator consumes just what
            // its writeToParcel wrote, which leaves the parcel at threeDSRequestorAppUrl.
            return PSD2TransactionPendingUIModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<CardArtUIModel>().createFromParcel(parcel),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PSD2TransactionPendingUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
