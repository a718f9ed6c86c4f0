package uk.co.alviro.creditcard.feature_instalment_plans.data.model

/** Where an instalment plan stands, as the server names it. */
enum class PlanStatus {
    ACTIVE,
    COMPLETE,
    CANCELLED
}
