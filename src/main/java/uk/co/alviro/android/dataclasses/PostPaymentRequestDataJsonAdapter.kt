/*
 * Converts PostPaymentRequestData to and from a JSON object with six named fields. Each field's
 * value goes through an adapter that Moshi supplies when this adapter is constructed. Reading
 * walks the object's names once, matches each name to an index in the options table and stores the
 * value in a local variable. The object is built only after the closing brace, and only once the
 * five required fields are confirmed present. Writing emits all six names in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PostPaymentRequestDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostPaymentRequestData>() {
  /**
   * Order matters: selectName returns the position in this list, so the when branches 0 to 5 in
   * fromJson rely on it, and inserting a name would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardAccountId", "amount", "source",
      "accountStatus", "payingCardDetails", "idempotencyKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardAccountId")

  private val amountAdapter: JsonAdapter<Amount> = moshi.adapter(Amount::class.java, emptySet(),
      "amount")

  private val sourceTypeAdapter: JsonAdapter<SourceType> = moshi.adapter(SourceType::class.java,
      emptySet(), "source")

  private val accountStatusAdapter: JsonAdapter<AccountStatus> =
      moshi.adapter(AccountStatus::class.java, emptySet(), "accountStatus")

  private val payingCardDetailsAdapter: JsonAdapter<PayingCardDetails> =
      moshi.adapter(PayingCardDetails::class.java, emptySet(), "payingCardDetails")

  /**
   * This is the same String lookup as stringAdapter, but typed as nullable so the idempotencyKey
   * branch can keep a JSON null instead of rejecting it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "idempotencyKey")

  public override fun fromJson(reader: JsonReader): PostPaymentRequestData {
    // Every local starts as null, which also serves as the "not seen yet" marker that the checks
    // after the loop test.
    var cardAccountId: String? = null
    var amount: Amount? = null
    var source: SourceType? = null
    var accountStatus: AccountStatus? = null
    var payingCardDetails: PayingCardDetails? = null
    var idempotencyKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next name; a nested
          // value such as {"x":{"y":1}} is skipped whole.
          reader.skipValue()
        }
        0 -> {
          cardAccountId = stringAdapter.fromJson(reader)
          if (cardAccountId == null) {
            throw JsonErrors.unexpectedNull("cardAccountId", "cardAccountId", reader)
          }
        }
        1 -> {
          amount = amountAdapter.fromJson(reader)
          if (amount == null) {
            throw JsonErrors.unexpectedNull("amount", "amount", reader)
          }
        }
        2 -> {
          source = sourceTypeAdapter.fromJson(reader)
          if (source == null) {
            throw JsonErrors.unexpectedNull("source", "source", reader)
          }
        }
        3 -> {
          accountStatus = accountStatusAdapter.fromJson(reader)
          if (accountStatus == null) {
            throw JsonErrors.unexpectedNull("accountStatus", "accountStatus", reader)
          }
        }
        4 -> {
          payingCardDetails = payingCardDetailsAdapter.fromJson(reader)
          if (payingCardDetails == null) {
            throw JsonErrors.unexpectedNull("payingCardDetails", "payingCardDetails", reader)
          }
        }
        5 -> {
          // There is no null check, so a null or absent key leaves idempotencyKey null and the
          // request is still built.
          idempotencyKey = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value has overwritten the earlier one by now, and only the
    // final value is checked.
    if (cardAccountId == null) {
      throw JsonErrors.missingProperty("cardAccountId", "cardAccountId", reader)
    }
    if (amount == null) {
      throw JsonErrors.missingProperty("amount", "amount", reader)
    }
    if (source == null) {
      throw JsonErrors.missingProperty("source", "source", reader)
    }
    if (accountStatus == null) {
      throw JsonErrors.missingProperty("accountStatus", "accountStatus", reader)
    }
    if (payingCardDetails == null) {
      throw JsonErrors.missingProperty("payingCardDetails", "payingCardDetails", reader)
    }
    // After the five checks, Kotlin smart-casts the required locals to non-null types, which the
    // constructor needs.
    return PostPaymentRequestData(
      cardAccountId = cardAccountId,
      amount = amount,
      source = source,
      accountStatus = accountStatus,
      payingCardDetails = payingCardDetails,
      idempotencyKey = idempotencyKey
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostPaymentRequestData?) {
    // A null request is refused outright; a nullable field should wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardAccountId")
    stringAdapter.toJson(writer, value_.cardAccountId)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("source")
    sourceTypeAdapter.toJson(writer, value_.source)
    writer.name("accountStatus")
    accountStatusAdapter.toJson(writer, value_.accountStatus)
    writer.name("payingCardDetails")
    payingCardDetailsAdapter.toJson(writer, value_.payingCardDetails)
    // The name is always written, but whether a null key actually appears in the output depends on
    // the writer's serializeNulls setting.
    writer.name("idempotencyKey")
    nullableStringAdapter.toJson(writer, value_.idempotencyKey)
    writer.endObject()
  }

  public override fun toString(): String {
    return "GeneratedJsonAdapter(PostPaymentRequestData)"
  }
}
