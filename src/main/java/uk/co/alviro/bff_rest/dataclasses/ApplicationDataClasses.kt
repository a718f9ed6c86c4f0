/*
 * Defines the JSON request and response shapes used to create, retrieve and register an
 * application, grouped in one object so callers refer to them as ApplicationDataClasses.X. Each
 * data class carries a Moshi annotation that asks for a generated adapter, while the enums are
 * read and written by their constant names. The nullability of each property decides what decoding
 * accepts: a nullable field may be absent or null, but a non-null field must be present. Nested
 * types, such as the addresses inside an application request, or the applicant, eligibility and
 * product inside a retrieved application, are decoded through their own adapters.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Holder for JSON application data classes.
 */
object ApplicationDataClasses {
    /**
     * Only postcode and timeAtAddress are non-null, so an address without either of them fails to
     * decode, while every other part may be missing.
     */
    @JsonClass(generateAdapter = true)
    data class ApplicationAddress(
        val flatNumber: String?, val houseName: String?, val houseNumber: String?,
        val street: String?, val district: String?, val town: String?, val postcode: String,
        val country: String?, val county: String?, val timeAtAddress: String
    )

    /**
     * Moshi matches enum values by exact constant name, so a JSON value such as "full_time" is
     * rejected rather than mapped to FULL_TIME.
     */
    enum class ApplicationEmploymentStatus {
        FULL_TIME, PART_TIME, SELF_EMPLOYED, STUDENT, CONTRACTOR, HOMEMAKER,
        RETIRED, UNEMPLOYED, OTHER, TEMPORARY, DISABILITY, ALLOWANCE, INDEPENDENT_MEANS
    }

    enum class ApplicationFinancialSituation {
        DECLINE, IMPROVE, STAY_SAME
    }

    enum class ApplicationMaritalStatus {
        MARRIED, SINGLE, DIVORCED_OR_DISSOLVED_CIVIL_PARTNERSHIP, WIDOWED, SEPARATED,
        CIVIL_PARTNERSHIP, COHABITING, TO_BE_MARRIED, OTHER
    }

    @JsonClass(generateAdapter = true)
    data class ApplicationMarketingConsent(
        val email: Boolean?, val post: Boolean?, val sms: Boolean?,
        val phone: Boolean?, val online: Boolean?
    )

    /**
     * dependants is a non-null Int with no default, so it must be present even when every other
     * field, which may be null, is left out.
     */
    @JsonClass(generateAdapter = true)
    data class ApplicationRequest(
        val marketingRef: String?, val title: ApplicationTitle?, val firstName: String?,
        val lastName: String?, val currentAddress: ApplicationAddress?,
        val previousAddress: ApplicationAddress?, val mobile: String?, val email: String?,
        val dateOfBirth: String?,
        val newDayMarketingConsent: ApplicationMarketingConsent?, val grossAnnualIncome: Double?,
        val otherHouseholdIncome: Double?, val accommodationCosts: Double?,
        val employmentStatus: ApplicationEmploymentStatus?, val dependants: Int,
        val financialSituation: ApplicationFinancialSituation?,
        val maritalStatus: ApplicationMaritalStatus?, val residentialStatus: ApplicationResidentialStatus?,
        val verificationId: String?
    )

    enum class ApplicationResidentialStatus {
        OWNER_OCCUPIER, JOINT_OWNER, TENANT_FURNISHED, TENANT_UNFURNISHED,
        COUNCIL_HOUSING, STUDENT_HOUSING, LIVING_WITH_PARENTS, OTHER_TENANT, OTHER
    }

    /**
     * Only id is required; customerRef and modifiedDate decode to null when absent.
     */
    @JsonClass(generateAdapter = true)
    data class ApplicationResponse(val id: String, val customerRef: String?, val modifiedDate: String?)

    enum class ApplicationTitle {
        DAME, DR, LADY, LORD, MISS, MR, MRS, MS, MX, PROF, REVEREND, SIR
    }


    /**
     * This is used to request retrieval of an application.
     */
    @JsonClass(generateAdapter = true)
    data class BffRetrieveApplicationRequest(
        val dateOfBirth: String,
        val postcode: String
    )

    @JsonClass(generateAdapter = true)
    data class RegisterUserRequest(
        val applicationID: String,
        val passcode: String
    )

    @JsonClass(generateAdapter = true)
    data class RetrievedEligibility(
        val isApplicantOver75: Boolean
    )

    @JsonClass(generateAdapter = true)
    data class RetrievedProduct(
        val apr: Float
    )

    @JsonClass(generateAdapter = true)
    data class RetrievedApplicant(
        val title: String?,
        val mobile: String?,
        val firstName: String?,
        val lastName: String?
    )

    /**
     * All six properties are non-null, so a response missing its applicant, eligibility or product
     * section fails to decode as a whole.
     */
    @JsonClass(generateAdapter = true)
    data class RetrievedApplicationResponse(
        val applicationRef: String,
        val state: String,
        val subState: String,
        val applicant: RetrievedApplicant,
        val eligibility: RetrievedEligibility,
        val product: RetrievedProduct
    )

    @JsonClass(generateAdapter = true)
    data class RegisterUserResponse(
        val state: RegisterUserStatus
    )

    /**
     * Carries the same dateOfBirth and postcode as BffRetrieveApplicationRequest, plus the
     * applicationID.
     */
    @JsonClass(generateAdapter = true)
    data class RetrieveApplicationRequest(
        val applicationID: String,
        val dateOfBirth: String,
        val postcode: String
    )


    /**
     * With a single constant, any register response whose state is not exactly USER_REGISTERED
     * fails to decode instead of yielding some other status.
     */
    enum class RegisterUserStatus {
        USER_REGISTERED
    }
}
