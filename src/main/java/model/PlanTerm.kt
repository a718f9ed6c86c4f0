package model

/**
 * One term a transaction's instalment plan may be set up over, as the plan selection screen lists
 * it: [headline] and [description] are its row's two lines, and the term flagged [isSelected] is
 * chosen when the screen opens.
 */
data class PlanTerm(
    val id: String,
    val headline: String,
    val description: String,
    val isSelected: Boolean = false,
)
