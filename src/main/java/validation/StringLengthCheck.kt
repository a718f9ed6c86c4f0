/*
 * Reports whether a string is longer than 26 characters; exactly 26 is not too long.
 */
package validation

fun String.isTooLong() = this.length > 26
