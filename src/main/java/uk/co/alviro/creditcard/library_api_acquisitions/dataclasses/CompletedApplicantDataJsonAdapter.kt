/*
 * Converts CompletedApplicantData to and from a JSON object with Moshi, one property at a time.
 * Reading matches each JSON name against a fixed name table and stores the value in a local
 * variable. Once the object is closed, it builds the instance with the ordinary constructor, or
 * with a reflected defaults constructor when a defaulted parameter was absent. That constructor is
 * found once and cached. A bit mask records which defaulted properties arrived and picks between
 * the two paths, and writing emits all nineteen properties in one fixed order through the same
 * delegate adapters.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

// Generated class for Moshi
@Suppress("unused")
class CompletedApplicantDataJsonAdapter(moshi: Moshi) : JsonAdapter<CompletedApplicantData>() {
    
    /**
     * The position of each name here is the index selectName returns, so the case numbers in
     * fromJson must keep this exact order; a name not in the table yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "applicationPlatform",
            "sourceCode",
            "title",
            "firstName",
            "lastName",
            "dateOfBirth",
            "maritalStatus",
            "consent",
            "email",
            "mobile",
            "addresses",
            "residentialStatus",
            "employmentStatus",
            "income",
            "partnersIncome",
            "financialDependents",
            "accommodationCosts",
            "expenditureDependants",
            "financialSituation"
        )

    /**
     * Shared by every required String property; each use site turns a null result into an error
     * itself, and the last argument is only the property name handed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "applicationPlatform"
    )

    /**
     * Looks up the same String type as stringAdapter; the difference is only in use, since its
     * results are stored even when null, for the optional String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "sourceCode"
    )

    private val marketingConsentAdapter: JsonAdapter<MarketingConsent> = moshi.adapter(
        MarketingConsent::class.java, emptySet(), "consent"
    )

    /**
     * Built from the parameterized List<AddressWithHistory> type, so Moshi can pick an adapter for
     * the element type rather than for a raw list.
     */
    private val listOfAddressWithHistoryAdapter: JsonAdapter<List<AddressWithHistory>
        > = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AddressWithHistory::class.java
        ),
        emptySet(),
        "addresses"
    )

    /**
     * Looked up with the primitive int type and used only for income, where a JSON null is
     * rejected at the use site.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "income"
    )

    /**
     * Looked up with the boxed Integer type, so partnersIncome, accommodationCosts and
     * expenditureDependants can keep a null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "partnersIncome"
    )

    /**
     * Holds the reflected defaults constructor after first use, so later reads skip the lookup;
     * volatile makes a stored value visible to other threads, and racing threads may each look it
     * up once.
     */
    @Volatile
    private var constructorRef: Constructor<CompletedApplicantData>? = null
    /**
     * Required properties fail with unexpectedNull on an explicit JSON null and with
     * missingProperty when the name never appears. Optional ones end as null in both cases. A
     * repeated name overwrites the earlier value, and unknown names are skipped together with
     * their whole value.
     */
    override fun fromJson(reader: JsonReader): CompletedApplicantData {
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
        // Starts with every bit set. Bit 0 is cleared when applicationPlatform is read and bit 1
        // when sourceCode is read, and no other property touches it. A bit still set later tells
        // the defaults constructor to use that parameter's default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // applicationPlatform is required but defaulted: a JSON null fails here, while
                    // an absent name only leaves bit 0 set, so the default applies.
                    applicationPlatform = stringAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("applicationPlatform", "applicationPlatform", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sourceCode = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks sourceCode as supplied even when its value was null, so
                    // an explicit null overrides the default instead of falling back to it.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Optional and without a default, so the mask does not track it.
                    title = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("firstName", "firstName", reader)
                }
                4 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("lastName", "lastName", reader)
                }
                5 -> {
                    dateOfBirth = stringAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                }
                6 -> {
                    maritalStatus = stringAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("maritalStatus", "maritalStatus", reader)
                }
                7 -> {
                    consent = marketingConsentAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("consent", "consent", reader)
                }
                8 -> {
                    email = stringAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("email", "email", reader)
                }
                9 -> {
                    mobile = stringAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("mobile", "mobile", reader)
                }
                10 -> {
                    addresses = listOfAddressWithHistoryAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("addresses", "addresses", reader)
                }
                11 -> {
                    residentialStatus = stringAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("residentialStatus", "residentialStatus", reader)
                }
                12 -> {
                    employmentStatus = stringAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("employmentStatus", "employmentStatus", reader)
                }
                13 -> {
                    income = intAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("income", "income", reader)
                }
                14 -> {
                    partnersIncome = nullableIntAdapter.fromJson(reader)
                }
                15 -> {
                    financialDependents = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    accommodationCosts = nullableIntAdapter.fromJson(reader)
                }
                17 -> {
                    expenditureDependants = nullableIntAdapter.fromJson(reader)
                }
                18 -> {
                    financialSituation = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // Required-property checks run only after the whole object is consumed, so names may
        // arrive in any order.
        reader.endObject()
        // 0xfffffffc has only bits 0 and 1 clear, so this path runs only when both
        // applicationPlatform and sourceCode appeared. For example, JSON with applicationPlatform
        // but no sourceCode gives -1 and 0xfffffffe = 0xfffffffe. That differs, so the defaults
        // constructor runs with bit 1 set. The cast below cannot fail, because bit 0 is cleared
        // only after a non-null read.
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CompletedApplicantData(
                applicationPlatform = applicationPlatform as String,
                sourceCode = sourceCode,
                title = title,
                firstName = firstName ?: throw JsonErrors
                    .missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw JsonErrors
                    .missingProperty("lastName", "lastName", reader),
                dateOfBirth = dateOfBirth ?: throw JsonErrors
                    .missingProperty("dateOfBirth", "dateOfBirth", reader),
                maritalStatus = maritalStatus ?: throw JsonErrors
                    .missingProperty("maritalStatus", "maritalStatus", reader),
                consent = consent ?: throw JsonErrors
                    .missingProperty("consent", "consent", reader),
                email = email ?: throw JsonErrors
                    .missingProperty("email", "email", reader),
                mobile = mobile ?: throw JsonErrors
                    .missingProperty("mobile", "mobile", reader),
                addresses = addresses ?: throw JsonErrors
                    .missingProperty("addresses", "addresses", reader),
                residentialStatus = residentialStatus ?: throw JsonErrors
                    .missingProperty("residentialStatus", "residentialStatus", reader),
                employmentStatus = employmentStatus ?: throw JsonErrors
                    .missingProperty("employmentStatus", "employmentStatus", reader),
                income = income ?: throw JsonErrors
                    .missingProperty("income", "income", reader),
                partnersIncome = partnersIncome,
                financialDependents = financialDependents,
                accommodationCosts = accommodationCosts,
                expenditureDependants = expenditureDependants,
                financialSituation = financialSituation
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CompletedApplicantData> =
                this.constructorRef ?: CompletedApplicantData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MarketingConsent::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // The parameter types passed to getDeclaredConstructor are the nineteen
                    // property types in declaration order, then an int for the mask, then the
                    // marker type; if they do not match the class's constructor, the lookup throws
                    // NoSuchMethodException.
                    this.constructorRef = it
                }
            // Arguments follow the same order: the nineteen values, then mask0, then null for the
            // marker. applicationPlatform and sourceCode may be null here, and the constructor
            // substitutes defaults wherever their bit is set. Required properties are still
            // checked first, so a missing firstName fails before any instance exists.
            localConstructor.newInstance(
                applicationPlatform,
                sourceCode,
                title,
                firstName ?: throw JsonErrors
                    .missingProperty("firstName", "firstName", reader),
                lastName ?: throw JsonErrors
                    .missingProperty("lastName", "lastName", reader),
                dateOfBirth ?: throw JsonErrors
                    .missingProperty("dateOfBirth", "dateOfBirth", reader),
                maritalStatus ?: throw JsonErrors
                    .missingProperty("maritalStatus", "maritalStatus", reader),
                consent ?: throw JsonErrors
                    .missingProperty("consent", "consent", reader),
                email ?: throw JsonErrors
                    .missingProperty("email", "email", reader),
                mobile ?: throw JsonErrors
                    .missingProperty("mobile", "mobile", reader),
                addresses ?: throw JsonErrors
                    .missingProperty("addresses", "addresses", reader),
                residentialStatus ?: throw JsonErrors
                    .missingProperty("residentialStatus", "residentialStatus", reader),
                employmentStatus ?: throw JsonErrors
                    .missingProperty("employmentStatus", "employmentStatus", reader),
                income ?: throw JsonErrors
                    .missingProperty("income", "income", reader),
                partnersIncome,
                financialDependents,
                accommodationCosts,
                expenditureDependants,
                financialSituation,
                mask0,
                null
            )
        }
    }

    /**
     * Writes one object whose names follow the same order as options. A null value_ is rejected;
     * wrapping this adapter with nullSafe writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: CompletedApplicantData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional properties go to their adapters as null, and whether the name then appears
        // with a null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("applicationPlatform")
        stringAdapter.toJson(writer, value_.applicationPlatform)
        writer.name("sourceCode")
        nullableStringAdapter.toJson(writer, value_.sourceCode)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("maritalStatus")
        stringAdapter.toJson(writer, value_.maritalStatus)
        writer.name("consent")
        marketingConsentAdapter.toJson(writer, value_.consent)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("addresses")
        listOfAddressWithHistoryAdapter.toJson(writer, value_.addresses)
        writer.name("residentialStatus")
        stringAdapter.toJson(writer, value_.residentialStatus)
        writer.name("employmentStatus")
        stringAdapter.toJson(writer, value_.employmentStatus)
        writer.name("income")
        intAdapter.toJson(writer, value_.income)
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
     * The capacity 44 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 22
     * for "CompletedApplicantData" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CompletedApplicantData").append(')')
    }
}
