/*
 * Two plain dispute categories, late payment and over limit, with no attached data.
 */
package uk.co.alviro.creditcard.core.model.data

enum class DisputeType {
    LATE_PAYMENT,
    OVER_LIMIT
}
