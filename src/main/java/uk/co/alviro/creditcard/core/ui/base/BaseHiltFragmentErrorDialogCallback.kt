/*
 * A no-argument callback that asks the fragment to handle a host back press.
 */
package uk.co.alviro.creditcard.core.ui.base

private class BaseHiltFragmentErrorDialogCallback(
    private val fragment: BaseHiltFragment
) : () -> Unit {

    override fun invoke() {
        fragment.handleActivityBackPress()
    }

}
