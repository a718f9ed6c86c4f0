/*
 * Declares a stateless singleton object that is visible only within its module.
 */
package property

internal object Unset
