/*
 * Lists the transaction categories; each @Json name is the lowercase string Moshi reads or writes
 * for that constant.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json

enum class TransactionCategory {
    @Json(name = "unknown")
    UNKNOWN,

    @Json(name = "credit")
    CREDIT,

    @Json(name = "fee")
    FEE,

    @Json(name = "transaction")
    TRANSACTION,

    @Json(name = "pending")
    PENDING,

    @Json(name = "memo")
    MEMO
}
