/*
 * Converts EnrichedData to and from a JSON object with keys cardNumber, merchant and receipt,
 * passing each value to a nullable adapter taken from the shared Moshi instance. Reading walks the
 * object once and records which keys appeared in a bit mask. It then uses the plain constructor
 * when all three keys appeared, or a reflective defaults constructor otherwise. Writing emits the
 * three names in a fixed order and rejects a null object.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonErrors

class EnrichedDataJsonAdapter(moshi: Moshi) : JsonAdapter<EnrichedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "merchant",
      "receipt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardNumber")

  private val nullableMerchantAdapter: JsonAdapter<Merchant?> = moshi.adapter(Merchant::class.java,
      emptySet(), "merchant")

  private val nullableReceiptAdapter: JsonAdapter<Receipt?> = moshi.adapter(Receipt::class.java,
      emptySet(), "receipt")

  /**
   * Caches the defaults constructor after the first partial read so later reads skip the
   * reflection lookup; concurrent first reads may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<EnrichedData>? = null

  override fun fromJson(reader: JsonReader): EnrichedData {
    var cardNumber: String? = null
    var merchant: Merchant? = null
    var receipt: Receipt? = null
    // Starts with every bit set. Each key that is seen clears its bit (bit 0 cardNumber, bit 1
    // merchant, bit 2 receipt), even when its value is JSON null.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cardNumber = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000001.inv()
        }
        1 -> {
          merchant = nullableMerchantAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000002.inv()
        }
        2 -> {
          receipt = nullableReceiptAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // With all three keys present the mask is -1 with its low three bits cleared, 0xfffffff8.
    // Example: when only merchant is present the mask is 0xfffffffd, so the else branch runs and
    // the still-set bits 0 and 2 make the defaults constructor use the defaults for cardNumber and
    // receipt.
    return if (`mask0` == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EnrichedData(
          cardNumber = cardNumber,
          merchant = merchant,
          receipt = receipt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the constructor if necessary.
      val localConstructor: Constructor<EnrichedData> = this.constructorRef ?:
          EnrichedData::class.java.getDeclaredConstructor(String::class.java,
              Merchant::class.java, Receipt::class.java, Int::class.javaPrimitiveType,
              JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          cardNumber,
          merchant,
          receipt,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EnrichedData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNumber")
    nullableStringAdapter.toJson(writer, value_.cardNumber)
    writer.name("merchant")
    nullableMerchantAdapter.toJson(writer, value_.merchant)
    writer.name("receipt")
    nullableReceiptAdapter.toJson(writer, value_.receipt)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EnrichedData").append(')')
    }
}
