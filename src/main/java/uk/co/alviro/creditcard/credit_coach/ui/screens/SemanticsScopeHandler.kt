/*
 * Singleton semantics lambda that leaves the receiver untouched, adding no properties to the node.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object SemanticsScopeHandler : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Sets no semantics properties
    }
}
