/*
 * Converts PartialApplicantData to and from JSON with Moshi: a JSON object with 19 named fields
 * that map to the class's constructor parameters. fromJson reads fields in any order into local
 * variables and records which ones appeared in the bit mask mask0. It then builds the object in
 * one of two ways. If every optional field was present, it calls the constructor directly.
 * Otherwise it calls, by reflection, the Kotlin defaults constructor, and that constructor is
 * looked up once and cached in constructorRef. toJson writes every property back in a fixed order
 * under the same names.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class PartialApplicantDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartialApplicantData>() {
  /**
   * selectName returns a name's position in this list, so each index in fromJson's when branches
   * depends on this exact order. Inserting or reordering a name would shift every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationPlatform",
      "sourceCode", "title", "firstName", "lastName", "dateOfBirth", "maritalStatus", "consent",
      "email", "mobile", "addresses", "residentialStatus", "employmentStatus", "income",
      "partnersIncome", "financialDependents", "accommodationCosts", "expenditureDependants",
      "financialSituation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "applicationPlatform")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sourceCode")

  private val marketingConsentAdapter: JsonAdapter<MarketingConsent> =
      moshi.adapter(MarketingConsent::class.java, emptySet(), "consent")

  private val nullableListOfAddressWithHistoryAdapter:
      JsonAdapter<List<AddressWithHistory>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AddressWithHistory::class.java), emptySet(), "addresses")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "income")

  /**
   * Holds the reflective defaults constructor after its first lookup. It is volatile so that a
   * value stored by one thread is seen by the others. A race only makes two threads look up the
   * same constructor, and the later write wins.
   */
  @Volatile
  private var constructorRef: Constructor<PartialApplicantData>? = null

  override fun fromJson(reader: JsonReader): PartialApplicantData {
    var applicationPlatform: String? = null
    var sourceCode: String? = null
    var title: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var dateOfBirth: String? = null
    var maritalStatus: String? = null
    var consent: MarketingConsent? = null
    var email: String? = null
    var mobile: String? = null
    var addresses: List<AddressWithHistory>? = null
    var residentialStatus: String? = null
    var employmentStatus: String? = null
    var income: Int? = null
    var partnersIncome: Int? = null
    var financialDependents: String? = null
    var accommodationCosts: Int? = null
    var expenditureDependants: Int? = null
    var financialSituation: String? = null
    // Starts with all 32 bits set. Reading the field at option index i clears bit i, which is also
    // that field's constructor parameter position. Bit 7 (consent) is never cleared, because
    // consent has no default. A field sent as an explicit JSON null still clears its bit, so the
    // null replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name is not in options. The name and its whole value, including any nested
      // object or array, are skipped so that the reader stays aligned.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // applicationPlatform is non-nullable, so an explicit JSON null fails here at once. Bit
          // 0 is cleared only after a non-null value has been stored.
          applicationPlatform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "applicationPlatform", "applicationPlatform", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sourceCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          dateOfBirth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          maritalStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // No mask bit is cleared, because consent is required. A JSON null fails here, and an
          // absent key fails later with missingProperty on either construction path.
          consent = marketingConsentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent",
              "consent", reader)
        }
        8 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          mobile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          addresses = nullableListOfAddressWithHistoryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          residentialStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          employmentStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          income = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          partnersIncome = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          financialDependents = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          accommodationCosts = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          expenditureDependants = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          financialSituation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfff80080 has bits 0–6 and 8–18 cleared, with bit 7 and bits 19–31 still set, so it matches
    // only when all 18 optional fields were read. For example, JSON lacking only "title" leaves
    // bit 2 set, mask0 becomes 0xfff80084, and the reflective branch runs.
    if (mask0 == 0xfff80080.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PartialApplicantData(applicationPlatform!!, sourceCode, title, firstName, lastName,
        dateOfBirth, maritalStatus, consent ?: throw Util.missingProperty("consent", "consent",
        reader), email, mobile, addresses, residentialStatus, employmentStatus, income,
          partnersIncome, financialDependents, accommodationCosts, expenditureDependants,
          financialSituation)
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily cached)
      val localConstructor: Constructor<PartialApplicantData> = this.constructorRef ?:
          PartialApplicantData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, MarketingConsent::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // mask0 is passed unchanged as the Int argument, and the marker slot takes null.
      return localConstructor.newInstance(applicationPlatform, sourceCode, title, firstName,
          lastName, dateOfBirth, maritalStatus, consent ?: throw Util.missingProperty("consent",
          "consent", reader), email, mobile, addresses, residentialStatus, employmentStatus,
          income, partnersIncome, financialDependents, accommodationCosts, expenditureDependants,
          financialSituation, mask0, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PartialApplicantData?) {
    // The adapter does not accept a null value; callers that need one must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All 19 properties are written in declaration order, including the nullable ones. Whether
    // null values actually appear in the output depends on the writer's null-serialization
    // setting.
    writer.name("applicationPlatform")
    stringAdapter.toJson(writer, value_.applicationPlatform)
    writer.name("sourceCode")
    nullableStringAdapter.toJson(writer, value_.sourceCode)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("maritalStatus")
    nullableStringAdapter.toJson(writer, value_.maritalStatus)
    writer.name("consent")
    marketingConsentAdapter.toJson(writer, value_.consent)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("addresses")
    nullableListOfAddressWithHistoryAdapter.toJson(writer, value_.addresses)
    writer.name("residentialStatus")
    nullableStringAdapter.toJson(writer, value_.residentialStatus)
    writer.name("employmentStatus")
    nullableStringAdapter.toJson(writer, value_.employmentStatus)
    writer.name("income")
    nullableIntAdapter.toJson(writer, value_.income)
    writer.name("partnersIncome")
    nullableIntAdapter.toJson(writer, value_.partnersIncome)
    writer.name("financialDependents")
    nullableStringAdapter.toJson(writer, value_.financialDependents)
    writer.name("accommodationCosts")
    nullableIntAdapter.toJson(writer, value_.accommodationCosts)
    writer.name("expenditureDependants")
    nullableIntAdapter.toJson(writer, value_.expenditureDependants)
    writer.name("financialSituation")
    nullableStringAdapter.toJson(writer, value_.financialSituation)
    writer.endObject()
  }

  /**
   * Returns the fixed label "GeneratedJsonAdapter(PartialApplicantData)"; the 42 only presizes the
   * builder.
   */
  override fun toString(): String {
    return buildString(42) {
        append("GeneratedJsonAdapter(").append("PartialApplicantData").append(')') }
  }
}
