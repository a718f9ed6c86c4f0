/*
 * Lists employment categories, and toString gives each one a readable label, so printing a value
 * shows that label rather than the constant name.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

enum class EmploymentStatus {
    FULL_TIME_EMPLOYED,
    SELF_EMPLOYED,
    PART_TIME_EMPLOYED,
    HOME_MAKER,
    RETIRED,
    UNEMPLOYED,
    STUDENT,
    OTHER,
    ;

    override fun toString(): String = when (this) {
        FULL_TIME_EMPLOYED -> "Full time employed"
        SELF_EMPLOYED -> "Self employed"
        PART_TIME_EMPLOYED -> "Part time employed"
        HOME_MAKER -> "Homemaker"
        RETIRED -> "Retired"
        UNEMPLOYED -> "Unemployed"
        STUDENT -> "Student"
        OTHER -> "Other"
    }
}
