/*
 * Converts between a JSON object of fourteen string entries and a DiscoveryEndpoints value, using
 * Moshi's streaming reader and writer. fromJson reads the object's names once and matches each
 * against the options table by index. It keeps each value in a local and only builds the result
 * after the closing brace, throwing if any entry is absent. toJson writes the same fourteen names
 * in the same order, so its output reads back to an equal value. One shared String adapter handles
 * every value in both directions.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only to fetch the String adapter. Every read and write state is held
 * in locals, so the fields never change after construction.
 */
class DiscoveryEndpointsJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoveryEndpoints>() {
  /**
   * The position of each name in this list is the index selectName returns, and the when branches
   * in fromJson are keyed by those numbers, so reordering or inserting a name here without
   * renumbering the branches would put values in the wrong properties; for example RefreshTokenUrl
   * is index 6. Names match exactly and case-sensitively, so a key spelled getAccountUrl gets -1
   * and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("GetAccountUrl",
      "ValidateCardAccountForRegistrationUrl", "ValidateCardAccountUrl",
      "SignInByUsernamePasswordUrl", "SignInByTokenPasscodeUrl", "GetPasscodeDigitsUrl",
      "RefreshTokenUrl", "SignInBiometric", "AuthorizationCode", "IdTokenByAuthorizationCode",
      "CreateDeviceUrl", "UserStatusUrl", "CheckUsernameUrl", "RegisterAccountUrl")

  /**
   * The last argument is a property name Moshi puts in error messages; this one adapter serves all
   * fourteen fields. It returns null for a JSON null, and the callers below turn that into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "getAccountUrl")

  /**
   * Returns a DiscoveryEndpoints with all fourteen values set, or throws. Extra keys are ignored,
   * and a null value or a missing key for any of the fourteen names is an error.
   */
  override fun fromJson(reader: JsonReader): DiscoveryEndpoints {
    reader.beginObject()
    // Each local stays null until its key is read, which is how the final step tells that a key
    // never appeared.
    var getAccountUrl: String? = null
    var validateCardAccountForRegistrationUrl: String? = null
    var validateCardAccountUrl: String? = null
    var signInByUsernamePasswordUrl: String? = null
    var signInByTokenPasscodeUrl: String? = null
    var getPasscodeDigitsUrl: String? = null
    var refreshTokenUrl: String? = null
    var signInBiometric: String? = null
    var authorizationCode: String? = null
    var idTokenByAuthorizationCode: String? = null
    var createDeviceUrl: String? = null
    var userStatusUrl: String? = null
    var checkUsernameUrl: String? = null
    var registerAccountUrl: String? = null
    // If a key appears twice, the later value wins, because each branch simply reassigns its
    // local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected as soon as it is read, and the error names both the Kotlin
        // property and the JSON key, so it is reported as a null value rather than as a missing
        // key later.
        0 -> getAccountUrl = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("getAccountUrl", "GetAccountUrl", reader)
        1 -> validateCardAccountForRegistrationUrl = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("validateCardAccountForRegistrationUrl",
                "ValidateCardAccountForRegistrationUrl", reader)
        2 -> validateCardAccountUrl = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("validateCardAccountUrl", "ValidateCardAccountUrl", reader)
        3 -> signInByUsernamePasswordUrl = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("signInByUsernamePasswordUrl", "SignInByUsernamePasswordUrl",
                reader)
        4 -> signInByTokenPasscodeUrl = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("signInByTokenPasscodeUrl", "SignInByTokenPasscodeUrl",
                reader)
        5 -> getPasscodeDigitsUrl = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("getPasscodeDigitsUrl", "GetPasscodeDigitsUrl", reader)
        6 -> refreshTokenUrl = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("refreshTokenUrl", "RefreshTokenUrl", reader)
        7 -> signInBiometric = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("signInBiometric", "SignInBiometric", reader)
        8 -> authorizationCode = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("authorizationCode", "AuthorizationCode", reader)
        9 -> idTokenByAuthorizationCode = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("idTokenByAuthorizationCode", "IdTokenByAuthorizationCode",
                reader)
        10 -> createDeviceUrl = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("createDeviceUrl", "CreateDeviceUrl", reader)
        11 -> userStatusUrl = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("userStatusUrl", "UserStatusUrl", reader)
        12 -> checkUsernameUrl = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("checkUsernameUrl", "CheckUsernameUrl", reader)
        13 -> registerAccountUrl = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("registerAccountUrl", "RegisterAccountUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whole, including any nested object or array, so an unknown key of
          // any value type leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that an enclosing reader continues after this object.
    reader.endObject()
    // The checks run in argument order, so when several keys are missing the error names the first
    // one in this list; for an empty object {} that is GetAccountUrl.
    return DiscoveryEndpoints(
        getAccountUrl = getAccountUrl ?: throw
        JsonErrors.missingProperty("getAccountUrl", "GetAccountUrl", reader),
        validateCardAccountForRegistrationUrl = validateCardAccountForRegistrationUrl
        ?: throw
        JsonErrors.missingProperty("validateCardAccountForRegistrationUrl",
            "ValidateCardAccountForRegistrationUrl", reader),
        validateCardAccountUrl = validateCardAccountUrl ?: throw
        JsonErrors.missingProperty("validateCardAccountUrl", "ValidateCardAccountUrl", reader),
        signInByUsernamePasswordUrl = signInByUsernamePasswordUrl ?: throw
        JsonErrors.missingProperty("signInByUsernamePasswordUrl", "SignInByUsernamePasswordUrl",
            reader),
        signInByTokenPasscodeUrl = signInByTokenPasscodeUrl ?: throw
        JsonErrors.missingProperty("signInByTokenPasscodeUrl", "SignInByTokenPasscodeUrl", reader),
        getPasscodeDigitsUrl = getPasscodeDigitsUrl ?: throw
        JsonErrors.missingProperty("getPasscodeDigitsUrl", "GetPasscodeDigitsUrl", reader),
        refreshTokenUrl = refreshTokenUrl ?: throw
        JsonErrors.missingProperty("refreshTokenUrl", "RefreshTokenUrl", reader),
        signInBiometric = signInBiometric ?: throw
        JsonErrors.missingProperty("signInBiometric", "SignInBiometric", reader),
        authorizationCode = authorizationCode ?: throw
        JsonErrors.missingProperty("authorizationCode", "AuthorizationCode", reader),
        idTokenByAuthorizationCode = idTokenByAuthorizationCode ?: throw
        JsonErrors.missingProperty("idTokenByAuthorizationCode", "IdTokenByAuthorizationCode",
            reader),
        createDeviceUrl = createDeviceUrl ?: throw
        JsonErrors.missingProperty("createDeviceUrl", "CreateDeviceUrl", reader),
        userStatusUrl = userStatusUrl ?: throw
        JsonErrors.missingProperty("userStatusUrl", "UserStatusUrl", reader),
        checkUsernameUrl = checkUsernameUrl ?: throw
        JsonErrors.missingProperty("checkUsernameUrl", "CheckUsernameUrl", reader),
        registerAccountUrl = registerAccountUrl ?: throw
        JsonErrors.missingProperty("registerAccountUrl", "RegisterAccountUrl", reader)
    )
  }

  /**
   * Writes all fourteen keys in the fixed order of the options table, whatever order the input
   * had. A null value throws NullPointerException instead; wrapping the adapter with nullSafe() is
   * the way to write a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DiscoveryEndpoints?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GetAccountUrl")
    stringAdapter.toJson(writer, value_.getAccountUrl)
    writer.name("ValidateCardAccountForRegistrationUrl")
    stringAdapter.toJson(writer, value_.validateCardAccountForRegistrationUrl)
    writer.name("ValidateCardAccountUrl")
    stringAdapter.toJson(writer, value_.validateCardAccountUrl)
    writer.name("SignInByUsernamePasswordUrl")
    stringAdapter.toJson(writer, value_.signInByUsernamePasswordUrl)
    writer.name("SignInByTokenPasscodeUrl")
    stringAdapter.toJson(writer, value_.signInByTokenPasscodeUrl)
    writer.name("GetPasscodeDigitsUrl")
    stringAdapter.toJson(writer, value_.getPasscodeDigitsUrl)
    writer.name("RefreshTokenUrl")
    stringAdapter.toJson(writer, value_.refreshTokenUrl)
    writer.name("SignInBiometric")
    stringAdapter.toJson(writer, value_.signInBiometric)
    writer.name("AuthorizationCode")
    stringAdapter.toJson(writer, value_.authorizationCode)
    writer.name("IdTokenByAuthorizationCode")
    stringAdapter.toJson(writer, value_.idTokenByAuthorizationCode)
    writer.name("CreateDeviceUrl")
    stringAdapter.toJson(writer, value_.createDeviceUrl)
    writer.name("UserStatusUrl")
    stringAdapter.toJson(writer, value_.userStatusUrl)
    writer.name("CheckUsernameUrl")
    stringAdapter.toJson(writer, value_.checkUsernameUrl)
    writer.name("RegisterAccountUrl")
    stringAdapter.toJson(writer, value_.registerAccountUrl)
    writer.endObject()
  }

  /**
   * The capacity 40 is the exact length of the result: 21 characters for the prefix, 18 for
   * DiscoveryEndpoints and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("DiscoveryEndpoints").append(')')
  }
}
