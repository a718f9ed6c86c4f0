/*
 * Carries a completed applicant's personal, contact, address, housing, employment and finance
 * details for JSON via Moshi. applicationPlatform defaults to "mobile" and sourceCode to null, so
 * both may be left out. Every other field must be given, though nullable ones may be null.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompletedApplicantData(
    var applicationPlatform: String = "mobile",
    var sourceCode: String? = null,
    var title: String?,
    var firstName: String,
    var lastName: String,
    var dateOfBirth: String,
    var maritalStatus: String,
    var consent: MarketingConsent,
    var email: String,
    var mobile: String,
    var addresses: List<AddressWithHistory>,
    var residentialStatus: String,
    var employmentStatus: String,
    var income: Int,
    var partnersIncome: Int?,
    var financialDependents: String?,
    var accommodationCosts: Int?,
    var expenditureDependants: Int?,
    var financialSituation: String?
)
