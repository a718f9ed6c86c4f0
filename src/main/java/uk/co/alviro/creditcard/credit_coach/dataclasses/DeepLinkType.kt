package uk.co.alviro.creditcard.credit_coach.dataclasses

/** Where a step's call to action leads: a screen of the app or a page outside it. */
enum class DeepLinkType {
    INTERNAL, EXTERNAL
}
