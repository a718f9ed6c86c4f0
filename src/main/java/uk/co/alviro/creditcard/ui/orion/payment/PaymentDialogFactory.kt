/*
 * Builds the struggling-to-pay bottom sheet for a target fragment by passing a fixed type, a fixed
 * request key and fixed string resources to CtaBottomSheetDialogFragment.showDialog.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import androidx.fragment.app.Fragment
import resources.StringResources
import uk.co.alviro.creditcard.base.CtaBottomSheetDialogFragment

class PaymentDialogFactory {
    fun createDialog(targetFragment: Fragment): CtaBottomSheetDialogFragment {
        // The bare null fills showDialog's fourth parameter. Kotlin accepts it only because the
        // named arguments before it sit in their own positions.
        return CtaBottomSheetDialogFragment.showDialog(
            targetFragment = targetFragment,
            type = "EXTRA_TYPE_TWO_BUTTON",
            requestKey = "STRUGGLING_TO_PAY_REQUEST_KEY",
            null,
            primaryButtonTextId = StringResources.strugglingToPayCtaText,
            closeButtonTextId = StringResources.strugglingToPayCloseText,
            titleTextId = StringResources.strugglingToPayTitle
        )
    }

}
