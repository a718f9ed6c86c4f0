/*
 * Three delivery choices for statements: paper, eStatement, or unknown.
 */
package uk.co.alviro.android.dataclasses

enum class EStatementsDeliveryPreference {
    paper,
    eStatement,
    unknown;
}
