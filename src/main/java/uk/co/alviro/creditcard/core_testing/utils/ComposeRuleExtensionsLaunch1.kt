/*
 * A no-op function object for places that require a parameterless callback.
 */
package uk.co.alviro.creditcard.core_testing.utils

object ComposeRuleExtensionsLaunch1 : () -> Unit {
    override fun invoke() {
    }
}
