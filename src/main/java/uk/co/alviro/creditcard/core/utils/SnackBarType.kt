/*
 * Lists the three severity levels a snack bar can show.
 */
package uk.co.alviro.creditcard.core.utils

enum class SnackBarType {
    ERROR, WARNING, INFO
}
