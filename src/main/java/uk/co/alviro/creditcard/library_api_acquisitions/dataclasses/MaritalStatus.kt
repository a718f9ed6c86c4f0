/*
 * Lists marital status options, and toString turns each one into a readable label, so
 * LIVING_TOGETHER prints as "Living Together".
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

enum class MaritalStatus {
    MARRIED, SINGLE, DIVORCED, WIDOWED,LIVING_TOGETHER,SEPARATED;

    /**
     * The when has no else branch and must cover every constant, so adding a constant without a
     * label here fails to compile.
     */
    override fun toString(): String {
        return when(this) {
            MARRIED -> "Married"
            SINGLE -> "Single"
            DIVORCED -> "Divorced"
            WIDOWED -> "Widowed"
            LIVING_TOGETHER -> "Living Together"
            SEPARATED -> "Separated"
        }
    }
}
