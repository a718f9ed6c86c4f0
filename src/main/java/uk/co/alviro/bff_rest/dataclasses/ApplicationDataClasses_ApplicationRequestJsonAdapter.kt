/*
 * Converts an ApplicationRequest to and from a JSON object of nineteen fields: names, contact
 * details, two addresses, marketing consent, income figures, household details and a verification
 * id. The constructor looks up one Moshi adapter per value type, and fromJson reuses each one for
 * every field of that type. fromJson matches names by index, skips unknown names, and keeps each
 * value in a local until endObject. It then builds the object in a single constructor call. Every
 * field may be absent or null except dependants, which must be present and non-null. toJson writes
 * all nineteen names in the same fixed order as options.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationDataClasses_ApplicationRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApplicationDataClasses.ApplicationRequest>() {
    /**
     * The when branches in fromJson depend on these positions. Index 0 is marketingRef, 14 is
     * dependants and 18 is verificationId, so inserting or reordering a name means renumbering
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("""marketingRef""",
            """title""", """firstName""", """lastName""", """currentAddress""", """previousAddress""",
            """mobile""", """email""", """dateOfBirth""", """newDayMarketingConsent""",
            """grossAnnualIncome""", """otherHouseholdIncome""", """accommodationCosts""",
            """employmentStatus""", """dependants""", """financialSituation""", """maritalStatus""",
            """residentialStatus""", """verificationId""")

    /**
     * This adapter is shared by seven fields: marketingRef, firstName, lastName, mobile, email,
     * dateOfBirth and verificationId. The "marketingRef" argument only labels Moshi lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            """marketingRef""")

    private val nullableApplicationTitleAdapter: JsonAdapter<uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationTitle?> =
            moshi.adapter(uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationTitle::class.java,
            emptySet(), """title""")

    /**
     * currentAddress and previousAddress both use this adapter, so a change to the address shape
     * affects both fields.
     */
    private val nullableApplicationAddressAdapter:
            JsonAdapter<uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationAddress?>
            = moshi.adapter(uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationAddress::class.java,
            emptySet(), """currentAddress""")

    /**
     * Marketing consent is read and written through the ApplicationMarketingConsent adapter held
     * by the same Moshi instance.
     */
    private val nullableApplicationMarketingConsentAdapter:
            JsonAdapter<uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationMarketingConsent?>
            =
            moshi.adapter(uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationMarketingConsent::class.java,
            emptySet(), """newDayMarketingConsent""")

    /**
     * The boxed Double type makes the adapter nullable. It covers grossAnnualIncome,
     * otherHouseholdIncome and accommodationCosts, so a JSON number such as 25000 becomes 25000.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), """grossAnnualIncome""")

    private val nullableApplicationEmploymentStatusAdapter:
            JsonAdapter<uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationEmploymentStatus?>
            =
            moshi.adapter(uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationEmploymentStatus::class.java,
            emptySet(), """employmentStatus""")

    /**
     * This is the only adapter for a primitive type here, matching dependants being the one field
     * that cannot be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            """dependants""")

    private val nullableApplicationFinancialSituationAdapter:
            JsonAdapter<uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationFinancialSituation?>
            =
            moshi.adapter(uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationFinancialSituation::class.java,
            emptySet(), """financialSituation""")

    private val nullableApplicationMaritalStatusAdapter:
            JsonAdapter<uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationMaritalStatus?>
            = moshi.adapter(uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationMaritalStatus::class.java,
            emptySet(), """maritalStatus""")

    private val nullableApplicationResidentialStatusAdapter:
            JsonAdapter<uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationResidentialStatus?>
            =
            moshi.adapter(uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationResidentialStatus::class.java,
            emptySet(), """residentialStatus""")


    /**
     * The capacity of 63 is the exact length: 21 for the prefix, 41 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(63) {
        append("GeneratedJsonAdapter(").append("ApplicationDataClasses.ApplicationRequest")
                append(')')
    }

    /**
     * Each field starts as null, and null means "not seen". Duplicate names keep the last value
     * read. For example, {"dependants":2,"foo":1} yields dependants 2, skips foo and leaves the
     * other eighteen fields null.
     */
    override fun fromJson(reader: JsonReader): ApplicationDataClasses.ApplicationRequest {
        var marketingRef: String? = null
        var title: uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationTitle? = null
        var firstName: String? = null
        var lastName: String? = null
        var currentAddress: uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationAddress? =
                null
        var previousAddress: uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationAddress? =
                null
        var mobile: String? = null
        var email: String? = null
        var dateOfBirth: String? = null
        var newDayMarketingConsent: uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationMarketingConsent?
                = null
        var grossAnnualIncome: Double? = null
        var otherHouseholdIncome: Double? = null
        var accommodationCosts: Double? = null
        var employmentStatus: uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationEmploymentStatus?
                = null
        // dependants is held as a nullable Int during parsing so that a missing name can be told
        // apart from a present one. It is checked at construction time.
        var dependants: Int? = null
        var financialSituation: uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationFinancialSituation?
                = null
        var maritalStatus: uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationMaritalStatus?
                = null
        var residentialStatus: uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationResidentialStatus?
                = null
        var verificationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On -1 the unmatched name has not been consumed, so both skipName and skipValue are
            // needed. Skipping only the value would leave the reader out of step.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> marketingRef = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableApplicationTitleAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> currentAddress = nullableApplicationAddressAdapter.fromJson(reader)
                5 -> previousAddress = nullableApplicationAddressAdapter.fromJson(reader)
                6 -> mobile = nullableStringAdapter.fromJson(reader)
                7 -> email = nullableStringAdapter.fromJson(reader)
                8 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
                9 -> newDayMarketingConsent = nullableApplicationMarketingConsentAdapter.fromJson(reader)
                10 -> grossAnnualIncome = nullableDoubleAdapter.fromJson(reader)
                11 -> otherHouseholdIncome = nullableDoubleAdapter.fromJson(reader)
                12 -> accommodationCosts = nullableDoubleAdapter.fromJson(reader)
                13 -> employmentStatus = nullableApplicationEmploymentStatusAdapter.fromJson(reader)
                14 -> {
                    // A null read for dependants fails immediately with an error that names the
                    // field and the reader's position. It is not left to fall through as
                    // "missing".
                    dependants = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("dependants",
                            "dependants", reader)
                }
                15 -> financialSituation =
                        nullableApplicationFinancialSituationAdapter.fromJson(reader)
                16 -> maritalStatus = nullableApplicationMaritalStatusAdapter.fromJson(reader)
                17 -> residentialStatus = nullableApplicationResidentialStatusAdapter.fromJson(reader)
                18 -> verificationId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If dependants never appeared, the dependants argument below throws missingProperty. That
        // happens after the whole object, including endObject, has been consumed.
        return uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationRequest(
                marketingRef = marketingRef,
                title = title,
                firstName = firstName,
                lastName = lastName,
                currentAddress = currentAddress,
                previousAddress = previousAddress,
                mobile = mobile,
                email = email,
                dateOfBirth = dateOfBirth,
                newDayMarketingConsent = newDayMarketingConsent,
                grossAnnualIncome = grossAnnualIncome,
                otherHouseholdIncome = otherHouseholdIncome,
                accommodationCosts = accommodationCosts,
                employmentStatus = employmentStatus,
                dependants = dependants ?: throw JsonErrors.missingProperty("dependants", "dependants",
                reader),
                financialSituation = financialSituation,
                maritalStatus = maritalStatus,
                residentialStatus = residentialStatus,
                verificationId = verificationId
        )
    }

    override fun toJson(writer: JsonWriter, value_: uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationRequest?) {
        // Null is refused rather than written as JSON null. Callers that can hold null must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are always written in the same order as options. Whether null-valued fields are
        // emitted depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("""marketingRef""")
        nullableStringAdapter.toJson(writer, value_.marketingRef)
        writer.name("""title""")
        nullableApplicationTitleAdapter.toJson(writer, value_.title)
        writer.name("""firstName""")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("""lastName""")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("""currentAddress""")
        nullableApplicationAddressAdapter.toJson(writer, value_.currentAddress)
        writer.name("""previousAddress""")
        nullableApplicationAddressAdapter.toJson(writer, value_.previousAddress)
        writer.name("""mobile""")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("""email""")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("""dateOfBirth""")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("""newDayMarketingConsent""")
        nullableApplicationMarketingConsentAdapter.toJson(writer, value_.newDayMarketingConsent)
        writer.name("""grossAnnualIncome""")
        nullableDoubleAdapter.toJson(writer, value_.grossAnnualIncome)
        writer.name("""otherHouseholdIncome""")
        nullableDoubleAdapter.toJson(writer, value_.otherHouseholdIncome)
        writer.name("""accommodationCosts""")
        nullableDoubleAdapter.toJson(writer, value_.accommodationCosts)
        writer.name("""employmentStatus""")
        nullableApplicationEmploymentStatusAdapter.toJson(writer, value_.employmentStatus)
        writer.name("""dependants""")
        // dependants is written through the primitive int adapter, so its value is always emitted
        // as a number.
        intAdapter.toJson(writer, value_.dependants)
        writer.name("""financialSituation""")
        nullableApplicationFinancialSituationAdapter.toJson(writer, value_.financialSituation)
        writer.name("""maritalStatus""")
        nullableApplicationMaritalStatusAdapter.toJson(writer, value_.maritalStatus)
        writer.name("""residentialStatus""")
        nullableApplicationResidentialStatusAdapter.toJson(writer, value_.residentialStatus)
        writer.name("""verificationId""")
        nullableStringAdapter.toJson(writer, value_.verificationId)
        writer.endObject()
    }
}
