/*
 * Wraps full account details data and exposes its flags, dates and block codes, with missing
 * fields replaced by defaults. It also builds display strings for payment summaries. Block-code
 * checks compare each candidate code against both block code slots.
 */
package accounts.model

import uk.co.alviro.android.dataclasses.AccountFullDetailsData
import uk.co.alviro.android.dataclasses.PD36Data
import uk.co.alviro.creditcard.core.utils.DateFormatter

class AccountDetails internal constructor(private val data: AccountFullDetailsData) {
    val hasDirectDebit = data.hasDirectDebit
    val paymentDueDate = data.paymentDueDate
    val collectionDate: String? = data.ddInfo?.collectionDate

    fun getAccountNumber(): String = data.accountNumber
    /**
     * A missing block code reads as an empty string, so it can match only an empty candidate code.
     */
    fun getBlockCode1(): String = data.blockCode1 ?: ""
    fun getBlockCode2(): String = data.blockCode2 ?: ""
    fun hasBnpl(): Boolean = data.hasBnpl

    val hasPromoPlan: Boolean
        get() = data.hasPromoPlan

    /**
     * A missing PD36 record becomes a new PD36Data(false, "", "") on each read, so callers never
     * get null.
     */
    val pD36: PD36Data
        get() = data.pD36 ?: PD36Data(false, "", "")

    val isInCollections: Boolean
        get() = data.isInCollections

    /**
     * True when any given code equals either block code. An empty array gives false.
     */
    fun hasAnyBlockCode(codes: Array<String>): Boolean {
        return codes.any { blockCode -> getBlockCode1() == blockCode || getBlockCode2() == blockCode }
    }

    /**
     * Checks the fixed set of letter codes below against both block codes.
     */
    fun hasCollectionBlockCode() = hasAnyBlockCode(
        arrayOf(
            "A",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "R",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z"
        )
    )

    /** The payment details the payment calculator shows: when the payment is due. */
    val summaryDetails: String
        get() = paymentDueDate?.let { DateFormatter.formatDate(it) } ?: ""

    /** The summary with the account's number and, with a direct debit, the day it collects. */
    val fullDetails: String
        get() = listOfNotNull(getAccountNumber(), summaryDetails.ifEmpty { null }, collectionDate?.let { DateFormatter.formatDate(it) })
            .joinToString("\n")
}
