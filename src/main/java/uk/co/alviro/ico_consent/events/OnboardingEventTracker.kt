/*
 * Declares the onboarding tracking contract, a single argument-less track method, and the Event
 * enum that pairs each onboarding milestone with a fixed event name string.
 */
package uk.co.alviro.ico_consent.events

interface OnboardingEventTracker {
    fun track()

    enum class Event(
        val eventName: String
    ) {
        // Each eventName is a literal held per constant, so renaming a Kotlin constant leaves its
        // string unchanged.
        LANDING_PAGE("app_landing_page"),
        SOFT_QUOTE_START("app_soft_quote_start"),
        SOFT_CHECK_APPROVED("app_soft_check_approved"),
        SOFT_CHECK_DECLINED("app_soft_check_declined"),
        HARD_CHECK_APPROVED("app_hard_check_approved"),
        HARD_CHECK_DECLINED("app_hard_check_declined"),
        HARD_CHECK_REFER("app_hard_check_refer"),
        SIGNED_ACCEPT("app_e-signed_accept"),
        SIGNED_REFER("app_e-signed_refer")
    }
}
