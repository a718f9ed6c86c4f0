/*
 * Holds one transaction record that the generated TransactionJsonAdapter reads and writes. It is
 * Serializable, and enriched falls back to null when the JSON leaves it out.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Transaction(
    val category: TransactionCategory,
    val description: String,
    val amount: Double,
    val effectiveDate: String,
    val postDate: String?,
    val referenceNbr: String?,
    val co2Kg: Double?,
    val isClimatePositive: Boolean?,
    val exchangeRate: Double?,
    val enriched: EnrichedData? = null
) : Serializable {

    /**
     * Returns a new fixed set of three categories each time it is called, whatever this instance's
     * own category is.
     */
    public fun transactions(): Set<TransactionCategory> {
        return setOf(TransactionCategory.MEMO, TransactionCategory.PENDING, TransactionCategory.TRANSACTION)
    }
}
