/*
 * Converts PasscodeOtpInput to and from a JSON object with twelve named fields using Moshi.
 * fromJson matches each key against the options table and passes its value to one of four delegate
 * adapters built from the Moshi instance. It collects the results in locals, then builds the
 * object with the plain constructor or, when clientId or clientSecret was absent, through a
 * reflected defaults constructor cached in constructorRef. toJson writes every field back in the
 * same order. The only state kept between calls is that cached constructor.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class PasscodeOtpInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PasscodeOtpInput>() {
  /**
   * The order here sets the indexes that selectName returns and that the when branches in fromJson
   * match on, so reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("passcodeDetails", "passcodeIndexesKey", "sessionData", "otp", "deviceInfo",
      "description", "clientId", "clientSecret", "deviceTransactionId", "bbScoringTransactionId",
      "sessionId", "journeyId")

  private val listOfPasscodeDigitAdapter: JsonAdapter<List<PasscodeDigit>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PasscodeDigit::class.java),
      emptySet(), "passcodeDetails")

  /**
   * Shared by all six non-null string fields; the callers in fromJson turn a null result from it
   * into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "passcodeIndexesKey")

  private val listOfDeviceInfoPairAdapter: JsonAdapter<List<DeviceInfoPair>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeviceInfoPair::class.java),
      emptySet(), "deviceInfo")

  /**
   * Used only for the four trailing fields, whose null results are stored as they are.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deviceTransactionId")

  /**
   * Holds the defaults constructor that fromJson looks up; volatile so a value stored by one
   * thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<PasscodeOtpInput>? = null

  /**
   * Capacity 38 equals the result's length: 21 characters of prefix, 16 of the class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PasscodeOtpInput").append(')')
  }

  override fun fromJson(reader: JsonReader): PasscodeOtpInput {
    var passcodeDetails: List<PasscodeDigit>? = null
    var passcodeIndexesKey: String? = null
    var sessionData: String? = null
    var otp: String? = null
    var deviceInfo: List<DeviceInfoPair>? = null
    var description: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    var deviceTransactionId: String? = null
    var bbScoringTransactionId: String? = null
    var sessionId: String? = null
    var journeyId: String? = null
    // Starts with every bit set; bit 6 is cleared when clientId is read and bit 7 when
    // clientSecret is read, matching their positions in the constructor's argument list, so a bit
    // still set marks a parameter the JSON did not supply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the matched name in options, or -1 for any other key; a key
      // seen twice overwrites the earlier value.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here at once with unexpectedNull, while an absent key is
          // only reported after the object ends, through missingProperty.
          passcodeDetails = this.listOfPasscodeDigitAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
              "passcodeDetails", "passcodeDetails", reader)
        }
        1 -> {
          passcodeIndexesKey = this.stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
              "passcodeIndexesKey", "passcodeIndexesKey", reader)
        }
        2 -> {
          sessionData = this.stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("sessionData",
              "sessionData", reader)
        }
        3 -> {
          otp = this.stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("otp", "otp", reader)
        }
        4 -> {
          deviceInfo = this.listOfDeviceInfoPairAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("deviceInfo",
              "deviceInfo", reader)
        }
        5 -> {
          description = this.stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("description",
              "description", reader)
        }
        6 -> {
          clientId = this.stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("clientId", "clientId", reader)
          // Records that clientId was supplied, e.g. -1 becomes 0xFFFFFFBF.
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          clientSecret = this.stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("clientSecret",
              "clientSecret", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          // The nullable fields stay null when their key is absent and have no mask bits.
          deviceTransactionId = this.nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          bbScoringTransactionId = this.nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          sessionId = this.nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          journeyId = this.nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF3F is -1 with bits 6 and 7 (0x40 + 0x80 = 0xC0) cleared, so this branch runs only
    // when both clientId and clientSecret were read, which is what lets them be cast to String.
    if (mask0 == 0xFFFFFF3F.toInt()) {
      // we have all the required arguments, construct the object and return it
      @Suppress("UNCHECKED_CAST")
      return PasscodeOtpInput(
          passcodeDetails = passcodeDetails ?: throw JsonErrors.missingProperty("passcodeDetails", "passcodeDetails", reader),
          passcodeIndexesKey = passcodeIndexesKey ?: throw JsonErrors.missingProperty("passcodeIndexesKey",
              "passcodeIndexesKey", reader), sessionData = sessionData ?: throw JsonErrors.missingProperty("sessionData",
          "sessionData", reader), otp = otp ?: throw JsonErrors.missingProperty("otp", "otp", reader), deviceInfo =
          deviceInfo ?: throw JsonErrors.missingProperty("deviceInfo", "deviceInfo", reader),
          description = description ?: throw JsonErrors.missingProperty("description", "description", reader),
          clientId = clientId as String, clientSecret = clientSecret as String,
          deviceTransactionId = deviceTransactionId,
          bbScoringTransactionId = bbScoringTransactionId, sessionId = sessionId, journeyId =
          journeyId)
    } else {
      // Here at least one of the two was absent; the synthetic Kotlin constructor takes the twelve
      // values, the mask and a marker argument, and uses the default for each parameter whose bit
      // is still set. It is looked up by reflection on first need and kept in constructorRef for
      // later calls.
      val localConstructor: Constructor<PasscodeOtpInput> = this.constructorRef ?:
              PasscodeOtpInput::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are still checked first, so a missing passcodeDetails throws
      // missingProperty on this path too; a null clientId or clientSecret is passed on and
      // replaced by its default because its bit stays set.
      return localConstructor.newInstance(
          passcodeDetails ?: throw JsonErrors.missingProperty("passcodeDetails", "passcodeDetails", reader),
          passcodeIndexesKey ?: throw JsonErrors.missingProperty("passcodeIndexesKey", "passcodeIndexesKey", reader),
          sessionData ?: throw JsonErrors.missingProperty("sessionData", "sessionData", reader),
          otp ?: throw JsonErrors.missingProperty("otp", "otp", reader),
          deviceInfo ?: throw JsonErrors.missingProperty("deviceInfo", "deviceInfo", reader),
          description ?: throw JsonErrors.missingProperty("description", "description", reader),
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

  /**
   * A null value is refused instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PasscodeOtpInput?) {
    if(value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve names are written in options order, nullable ones included, each through the same
    // delegate that reads it.
    writer.beginObject()
    writer.name("passcodeDetails")
    this.listOfPasscodeDigitAdapter.toJson(writer, value_.passcodeDetails)
    writer.name("passcodeIndexesKey")
    this.stringAdapter.toJson(writer, value_.passcodeIndexesKey)
    writer.name("sessionData")
    this.stringAdapter.toJson(writer, value_.sessionData)
    writer.name("otp")
    this.stringAdapter.toJson(writer, value_.otp)
    writer.name("deviceInfo")
    this.listOfDeviceInfoPairAdapter.toJson(writer, value_.deviceInfo)
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("clientId")
    this.stringAdapter.toJson(writer, value_.clientId)
    writer.name("clientSecret")
    this.stringAdapter.toJson(writer, value_.clientSecret)
    writer.name("deviceTransactionId")
    this.nullableStringAdapter.toJson(writer, value_.deviceTransactionId)
    writer.name("bbScoringTransactionId")
    this.nullableStringAdapter.toJson(writer, value_.bbScoringTransactionId)
    writer.name("sessionId")
    this.nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("journeyId")
    this.nullableStringAdapter.toJson(writer, value_.journeyId)
    writer.endObject()
  }
}
