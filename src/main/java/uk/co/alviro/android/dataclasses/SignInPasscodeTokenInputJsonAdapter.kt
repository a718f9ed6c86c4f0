/*
 * Reads and writes SignInPasscodeTokenInput as JSON. fromJson collects each known key into a
 * nullable local and throws when a required key holds null or is absent. It also records in mask0
 * which defaulted parameters were read. When both were read it calls the primary constructor
 * directly; otherwise it calls Kotlin's synthetic default-arguments constructor through
 * reflection, caching it in constructorRef. toJson writes all ten keys in declaration order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SignInPasscodeTokenInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<SignInPasscodeTokenInput>() {

  /**
   * Each name's index here matches its when branch in fromJson and its constructor parameter
   * position, which the mask bits depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passcodeDetails", "passcodeIndexesKey",
      "deviceId", "brand", "clientId", "clientSecret", "deviceTransactionId",
      "bbScoringTransactionId", "sessionId", "journeyId")

  private val listOfPasscodeDigitAdapter: JsonAdapter<List<PasscodeDigit>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PasscodeDigit::class.java),
          emptySet(), "passcodeDetails")

  /**
   * One adapter serves all five required string keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "passcodeIndexesKey")

  /**
   * Used for the four optional keys, so a JSON null there is stored as null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "deviceTransactionId")

  /**
   * Volatile so a constructor looked up on one thread is visible to others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SignInPasscodeTokenInput>? = null

  override fun fromJson(reader: JsonReader): SignInPasscodeTokenInput {
    var passcodeDetails: List<PasscodeDigit>? = null
    var passcodeIndexesKey: String? = null
    var deviceId: String? = null
    var brand: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    var deviceTransactionId: String? = null
    var bbScoringTransactionId: String? = null
    var sessionId: String? = null
    var journeyId: String? = null
    // All bits start set, meaning "use the default"; bit n stands for constructor parameter n, and
    // a branch clears its bit once it reads a value for a defaulted parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          passcodeDetails = listOfPasscodeDigitAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("passcodeDetails", "passcodeDetails", reader)
        }
        1 -> {
          passcodeIndexesKey = stringAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("passcodeIndexesKey", "passcodeIndexesKey", reader)
        }
        2 -> {
          deviceId = stringAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("deviceId", "deviceId", reader)
        }
        3 -> {
          brand = stringAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("brand", "brand", reader)
        }
        4 -> {
          clientId = stringAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("clientId", "clientId", reader)
          // 0x10 is bit 4, the position of clientId; the bit is cleared only after a non-null
          // value is stored.
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          clientSecret = stringAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("clientSecret", "clientSecret", reader)
          // 0x20 is bit 5, for clientSecret. Clearing both bits from -1 leaves -1 - 16 - 32 = -49,
          // the value tested after the loop.
          mask0 = mask0 and 0x20.inv()
        }
        // Optional keys clear no bit, since they have no default and stay null when missing.
        6 -> deviceTransactionId = nullableStringAdapter.fromJson(reader)
        7 -> bbScoringTransactionId = nullableStringAdapter.fromJson(reader)
        8 -> sessionId = nullableStringAdapter.fromJson(reader)
        9 -> journeyId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Both defaulted fields (clientId, clientSecret) were present in the JSON
    return if (mask0 == -49) {
      SignInPasscodeTokenInput(
          passcodeDetails = passcodeDetails
              ?: throw JsonErrors.missingProperty("passcodeDetails", "passcodeDetails", reader),
          passcodeIndexesKey = passcodeIndexesKey
              ?: throw JsonErrors.missingProperty("passcodeIndexesKey", "passcodeIndexesKey", reader),
          deviceId = deviceId ?: throw JsonErrors.missingProperty("deviceId", "deviceId", reader),
          brand = brand ?: throw JsonErrors.missingProperty("brand", "brand", reader),
          clientId = clientId as String,
          clientSecret = clientSecret as String,
          deviceTransactionId = deviceTransactionId,
          bbScoringTransactionId = bbScoringTransactionId,
          sessionId = sessionId,
          journeyId = journeyId
      )
    } else {
      // The synthetic constructor takes the ten parameters, then the int mask and a
      // DefaultConstructorMarker; because its parameter types are erased, the List and String
      // classes are enough to find it.
      val localConstructor: Constructor<SignInPasscodeTokenInput> = this.constructorRef
          ?: SignInPasscodeTokenInput::class.java.getDeclaredConstructor(List::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // clientId or clientSecret may still be null here; where its mask bit is still set, the
      // constructor ignores that argument and uses the declared default. For example, mask0 of -33
      // means only clientSecret was read, so clientId gets its default.
      localConstructor.newInstance(
          passcodeDetails ?: throw JsonErrors.missingProperty("passcodeDetails", "passcodeDetails", reader),
          passcodeIndexesKey
              ?: throw JsonErrors.missingProperty("passcodeIndexesKey", "passcodeIndexesKey", reader),
          deviceId ?: throw JsonErrors.missingProperty("deviceId", "deviceId", reader),
          brand ?: throw JsonErrors.missingProperty("brand", "brand", reader),
          clientId,
          clientSecret,
          deviceTransactionId,
          bbScoringTransactionId,
          sessionId,
          journeyId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SignInPasscodeTokenInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys go out in the same order as the options list, and clientId and clientSecret are written
    // even when they hold their defaults.
    writer.name("passcodeDetails")
    listOfPasscodeDigitAdapter.toJson(writer, value_.passcodeDetails)
    writer.name("passcodeIndexesKey")
    stringAdapter.toJson(writer, value_.passcodeIndexesKey)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("clientSecret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.name("deviceTransactionId")
    nullableStringAdapter.toJson(writer, value_.deviceTransactionId)
    writer.name("bbScoringTransactionId")
    nullableStringAdapter.toJson(writer, value_.bbScoringTransactionId)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("journeyId")
    nullableStringAdapter.toJson(writer, value_.journeyId)
    writer.endObject()
  }

  /**
   * 46 is the exact length: 21 characters of "GeneratedJsonAdapter(", 24 of the type name and 1
   * for the bracket.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SignInPasscodeTokenInput").append(')')
    }
}
