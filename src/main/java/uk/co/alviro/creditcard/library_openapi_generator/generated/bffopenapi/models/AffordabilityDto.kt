/*
 * Holds the household and income details of a credit card applicant as a Moshi-mapped data class.
 * Every field is nullable and defaults to null, so a JSON body may leave out any of them. Four
 * nested enums limit the status fields to fixed wire strings. Each constant's @Json name is the
 * text that appears in JSON, and its value property holds the same text for code that needs it as
 * a string.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because every parameter has a default, AffordabilityDto() is a valid empty instance, and copy
 * can fill in fields one at a time; equality compares all eight fields.
 */
data class AffordabilityDto(
    @Json(name = "maritalStatus")
    val maritalStatus: MaritalStatus? = null,
    @Json(name = "residentialStatus")
    val residentialStatus: ResidentialStatus? = null,
    @Json(name = "financialSituation")
    val financialSituation: FinancialSituation? = null,
    @Json(name = "employmentStatus")
    val employmentStatus: EmploymentStatus? = null,
    @Json(name = "dependants")
    val dependants: Int? = null,
    @Json(name = "accommodationCosts")
    val accommodationCosts: Double? = null,
    @Json(name = "otherHouseholdIncome")
    val otherHouseholdIncome: Double? = null,
    @Json(name = "grossAnnualIncome")
    val grossAnnualIncome: Double? = null
) {
    @JsonClass(generateAdapter = false)
    enum class ResidentialStatus(val value: String) {
        @Json(name = "OWNER_OCCUPIER") OWNER_OCCUPIER("OWNER_OCCUPIER"),
        @Json(name = "JOINT_OWNER") JOINT_OWNER("JOINT_OWNER"),
        @Json(name = "TENANT_FURNISHED") TENANT_FURNISHED("TENANT_FURNISHED"),
        @Json(name = "TENANT_UNFURNISHED") TENANT_UNFURNISHED("TENANT_UNFURNISHED"),
        @Json(name = "COUNCIL_HOUSING") COUNCIL_HOUSING("COUNCIL_HOUSING"),
        @Json(name = "STUDENT_HOUSING") STUDENT_HOUSING("STUDENT_HOUSING"),
        @Json(name = "LIVING_WITH_PARENTS") LIVING_WITH_PARENTS("LIVING_WITH_PARENTS"),
        @Json(name = "OTHER_TENANT") OTHER_TENANT("OTHER_TENANT"),
        @Json(name = "OTHER") OTHER("OTHER"),
    }
    @JsonClass(generateAdapter = false)
    enum class MaritalStatus(val value: String) {
        @Json(name = "MARRIED") MARRIED("MARRIED"),
        @Json(name = "SINGLE") SINGLE("SINGLE"),
        @Json(name = "DIVORCED_OR_DISSOLVED_CIVIL_PARTNERSHIP") DIVORCED_OR_DISSOLVED_CIVIL_PARTNERSHIP("DIVORCED_OR_DISSOLVED_CIVIL_PARTNERSHIP"),
        @Json(name = "WIDOWED") WIDOWED("WIDOWED"),
        @Json(name = "COHABITING") COHABITING("COHABITING"),
        @Json(name = "TO_BE_MARRIED") TO_BE_MARRIED("TO_BE_MARRIED"),
        @Json(name = "SEPARATED") SEPARATED("SEPARATED"),
        @Json(name = "CIVIL_PARTNERSHIP") CIVIL_PARTNERSHIP("CIVIL_PARTNERSHIP"),
        @Json(name = "OTHER") OTHER("OTHER"),
    }
    /**
     * Only three values exist, so a JSON value other than DECLINE, IMPROVE or STAY_SAME cannot be
     * held here.
     */
    @JsonClass(generateAdapter = false)
    enum class FinancialSituation(val value: String) {
        @Json(name = "DECLINE") DECLINE("DECLINE"),
        @Json(name = "IMPROVE") IMPROVE("IMPROVE"),
        @Json(name = "STAY_SAME") STAY_SAME("STAY_SAME"),
    }
    @JsonClass(generateAdapter = false)
    enum class EmploymentStatus(val value: String) {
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
         * OTHER is an ordinary constant, not a fallback, so code that branches on this enum must
         * handle it like any other case.
         */
        @Json(name = "OTHER") OTHER("OTHER"),
    }
}
