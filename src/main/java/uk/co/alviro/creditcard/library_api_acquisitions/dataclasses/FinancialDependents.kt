/*
 * Four constants with no labels; toString gives their plain constant names.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

enum class FinancialDependents {
    NOT_GIVEN,
    ONE,
    TWO,
    THREE,
}
