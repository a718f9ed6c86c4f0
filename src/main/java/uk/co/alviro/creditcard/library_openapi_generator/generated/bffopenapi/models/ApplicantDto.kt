/*
 * Holds one applicant's personal details as a Moshi-mapped data class, nesting address, contact,
 * identifier and affordability objects so that a whole applicant decodes from one JSON object.
 * Every field is nullable with a null default, so partial payloads decode and callers must
 * null-check before use.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

data class ApplicantDto(
    @Json(name = "title")
    val title: Title? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "dateOfBirth")
    val dateOfBirth: LocalDate? = null,
    @Json(name = "currentAddress")
    val currentAddress: AddressDto? = null,
    @Json(name = "previousAddress")
    val previousAddress: AddressDto? = null,
    @Json(name = "contacts")
    val contacts: ContactsDto? = null,
    @Json(name = "identifiers")
    val identifiers: IdentifiersDto? = null,
    @Json(name = "affordability")
    val affordability: AffordabilityDto? = null
) {
    @JsonClass(generateAdapter = false)
    enum class Title(val value: String) {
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
        @Json(name = "OTHER") OTHER("OTHER"),
    }
}
