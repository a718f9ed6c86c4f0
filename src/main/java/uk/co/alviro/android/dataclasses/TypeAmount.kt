/*
 * Lists six fixed amount kinds, from StatementBalance through to Custom.
 */
package uk.co.alviro.android.dataclasses

enum class TypeAmount {
    StatementBalance,
    Boosted,
    Requested,
    ContractualMinimum,
    CurrentBalance,
    Custom
}
