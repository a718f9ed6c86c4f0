/*
 * Enumerates the possible outcomes of an application: accepted, rejected or referred, each with
 * variants.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

enum class ApplicationState {
    ACCEPTED,
    ACCEPTED_DOWNSELL,
    REJECTED,
    REJECTED_DUPLICATE_APPLICATION,
    REFERRAL,
    TECHNICAL_REFERRAL,
    REFERRAL_DOCS_REQUIRED
}
