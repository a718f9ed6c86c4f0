/*
 * Stores a callback and a SectionItem, and passes that same item each time it is invoked.
 */
package uk.co.alviro.creditcard.mycard.composables

import uk.co.alviro.creditcard.model.data.SectionItem

internal class OpenWebViewSectionAction10(
    private val openWebViewAction: (SectionItem) -> Unit,
    private val item: SectionItem
):() -> Unit {
    override fun invoke() {
        openWebViewAction(item)
    }
}
