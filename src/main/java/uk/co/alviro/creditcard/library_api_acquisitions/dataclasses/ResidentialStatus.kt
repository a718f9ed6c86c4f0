/*
 * Lists the housing situations an applicant can choose, each with a readable label.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

enum class ResidentialStatus {
    HOME_OWNER,
    PRIVATE_TENANT,
    COUNCIL_TENANT,
    LIVING_WITH_PARENTS,
    OTHER;

    /**
     * Exhaustive when: a new constant without a label won't compile.
     */
    override fun toString(): String {
        return when (this) {
            HOME_OWNER -> "Homeowner"
            PRIVATE_TENANT -> "Private tenant"
            COUNCIL_TENANT -> "Council tenant"
            LIVING_WITH_PARENTS -> "Living with parents"
            OTHER -> "Other"
        }
    }
}
