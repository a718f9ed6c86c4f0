package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request for a credit card application, with a customer reference and optional personal, address and financial details.
 *
 * @param customerRef A unique identifier for the customer
 * @param brand The credit card brand for the application
 * @param marketingRef Marketing reference for the application
 * @param title The customer's title
 * @param firstName The customer's first name
 * @param lastName The customer's last name
 * @param email Email address
 * @param mobile Mobile number
 * @param dateOfBirth Date of birth
 * @param currentAddress current address
 * @param previousAddress previous address
 * @param dcmScore The DCM score
 * @param newDayMarketingConsent marketing consent
 * @param grossAnnualIncome Gross Annual Income
 * @param otherHouseholdIncome The customer's other household income
 * @param accommodationCosts The customer's accommodation costs
 * @param employmentStatus The customer's employment status
 * @param dependants The customer's number of dependants
 * @param financialSituation The customer's anticipated financial position
 * @param maritalStatus The customer's marital status
 * @param residentialStatus The customer's residential status
 * @param verificationId The verification ID
 */
data class ApplicationRequestDto (

    @Json(name = "customerRef")
    val customerRef: kotlin.String? = null,

    @Json(name = "brand")
    val brand: kotlin.String? = null,

    @Json(name = "marketingRef")
    val marketingRef: kotlin.String? = null,

    @Json(name = "title")
    val title: Title? = null,

    @Json(name = "firstName")
    val firstName: kotlin.String? = null,

    @Json(name = "lastName")
    val lastName: kotlin.String? = null,

    @Json(name = "email")
    val email: kotlin.String? = null,

    @Json(name = "mobile")
    val mobile: kotlin.String? = null,

    @Json(name = "dateOfBirth")
    val dateOfBirth: java.time.LocalDate? = null,

    @Json(name = "currentAddress")
    val currentAddress: AddressDto? = null,

    @Json(name = "previousAddress")
    val previousAddress: AddressDto? = null,

    @Json(name = "dcmScore")
    val dcmScore: kotlin.Int? = null,

    @Json(name = "newDayMarketingConsent")
    val newDayMarketingConsent: MarketingConsentDto? = null,

    @Json(name = "grossAnnualIncome")
    val grossAnnualIncome: kotlin.Double? = null,

    @Json(name = "otherHouseholdIncome")
    val otherHouseholdIncome: kotlin.Double? = null,

    @Json(name = "accommodationCosts")
    val accommodationCosts: kotlin.Double? = null,

    @Json(name = "employmentStatus")
    val employmentStatus: EmploymentStatus? = null,

    @Json(name = "dependants")
    val dependants: kotlin.Int? = null,

    @Json(name = "financialSituation")
    val financialSituation: FinancialSituation? = null,

    @Json(name = "maritalStatus")
    val maritalStatus: MaritalStatus? = null,

    @Json(name = "residentialStatus")
    val residentialStatus: ResidentialStatus? = null,

    @Json(name = "verificationId")
    val verificationId: kotlin.String? = null

) {

    /**
     * The customer's title
     */
    @JsonClass(generateAdapter = false)
    enum class Title(val value: kotlin.String){
        @Json(name = "MR") MR("MR"),
        @Json(name = "MRS") MRS("MRS"),
        @Json(name = "MISS") MISS("MISS"),
        @Json(name = "MS") MS("MS"),
        @Json(name = "DR") DR("DR"),
        @Json(name = "MX") MX("MX"),
        @Json(name = "LORD") LORD("LORD"),
        @Json(name = "LADY") LADY("LADY"),
        @Json(name = "PROF") PROF("PROF"),
        @Json(name = "REVEREND") REVEREND("REVEREND"),
        @Json(name = "SIR") SIR("SIR"),
        @Json(name = "DAME") DAME("DAME"),
        @Json(name = "OTHER") OTHER("OTHER")
    }
    /**
     * The customer's employment status
     */
    @JsonClass(generateAdapter = false)
    enum class EmploymentStatus(val value: kotlin.String){
        /**
         * With generateAdapter = false, Moshi uses its built-in enum adapter, which rejects any
         * string not listed here. A status sent that is absent from this list makes decoding the
         * whole object fail rather than yielding null.
         */
        @Json(name = "FULL_TIME") FULL_TIME("FULL_TIME"),
        @Json(name = "PART_TIME") PART_TIME("PART_TIME"),
        @Json(name = "SELF_EMPLOYED") SELF_EMPLOYED("SELF_EMPLOYED"),
        @Json(name = "CONTRACTOR") CONTRACTOR("CONTRACTOR"),
        @Json(name = "TEMPORARY") TEMPORARY("TEMPORARY"),
        @Json(name = "RETIRED") RETIRED("RETIRED"),
        @Json(name = "HOMEMAKER") HOMEMAKER("HOMEMAKER"),
        @Json(name = "DISABILITY") DISABILITY("DISABILITY"),
        @Json(name = "ALLOWANCE") ALLOWANCE("ALLOWANCE"),
        @Json(name = "INDEPENDENT_MEANS") INDEPENDENT_MEANS("INDEPENDENT_MEANS"),
        @Json(name = "STUDENT") STUDENT("STUDENT"),
        @Json(name = "UNEMPLOYED") UNEMPLOYED("UNEMPLOYED"),
        /**
         * OTHER is an ordinary listed value matched by the literal string "OTHER". It is not a
         * fallback for unrecognised input.
         */
        @Json(name = "OTHER") OTHER("OTHER")
    }
    /**
     * The customer's anticipated financial position
     */
    @JsonClass(generateAdapter = false)
    enum class FinancialSituation(val value: kotlin.String){
        /**
         * Only these three strings are accepted. There is no OTHER entry, so no other answer can
         * be represented.
         */
        @Json(name = "DECLINE") DECLINE("DECLINE"),
        @Json(name = "IMPROVE") IMPROVE("IMPROVE"),
        @Json(name = "STAY_SAME") STAY_SAME("STAY_SAME")
    }
    /**
     * The customer's marital status
     */
    @JsonClass(generateAdapter = false)
    enum class MaritalStatus(val value: kotlin.String){
        @Json(name = "MARRIED") MARRIED("MARRIED"),
        @Json(name = "SINGLE") SINGLE("SINGLE"),
        /**
         * The wire name and value are the full constant name. Shortening either one would stop it
         * matching the other.
         */
        @Json(name = "DIVORCED_OR_DISSOLVED_CIVIL_PARTNERSHIP") DIVORCED_OR_DISSOLVED_CIVIL_PARTNERSHIP("DIVORCED_OR_DISSOLVED_CIVIL_PARTNERSHIP"),
        @Json(name = "WIDOWED") WIDOWED("WIDOWED"),
        @Json(name = "COHABITING") COHABITING("COHABITING"),
        @Json(name = "TO_BE_MARRIED") TO_BE_MARRIED("TO_BE_MARRIED"),
        @Json(name = "SEPARATED") SEPARATED("SEPARATED"),
        @Json(name = "CIVIL_PARTNERSHIP") CIVIL_PARTNERSHIP("CIVIL_PARTNERSHIP"),
        @Json(name = "OTHER") OTHER("OTHER")
    }
    /**
     * The customer's residential status
     */
    @JsonClass(generateAdapter = false)
    enum class ResidentialStatus(val value: kotlin.String){
        /**
         * Declaration order only sets ordinal(). Moshi maps entries by name, so reordering them
         * does not change the JSON.
         */
        @Json(name = "OWNER_OCCUPIER") OWNER_OCCUPIER("OWNER_OCCUPIER"),
        @Json(name = "JOINT_OWNER") JOINT_OWNER("JOINT_OWNER"),
        @Json(name = "TENANT_FURNISHED") TENANT_FURNISHED("TENANT_FURNISHED"),
        @Json(name = "TENANT_UNFURNISHED") TENANT_UNFURNISHED("TENANT_UNFURNISHED"),
        @Json(name = "COUNCIL_HOUSING") COUNCIL_HOUSING("COUNCIL_HOUSING"),
        @Json(name = "STUDENT_HOUSING") STUDENT_HOUSING("STUDENT_HOUSING"),
        @Json(name = "LIVING_WITH_PARENTS") LIVING_WITH_PARENTS("LIVING_WITH_PARENTS"),
        @Json(name = "OTHER_TENANT") OTHER_TENANT("OTHER_TENANT"),
        @Json(name = "OTHER") OTHER("OTHER")
    }

}
