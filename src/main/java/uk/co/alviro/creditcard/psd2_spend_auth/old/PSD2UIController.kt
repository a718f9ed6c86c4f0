/*
 * Turns a spend-authorisation outcome into the screen content held in a shared PSD2UIModel.
 * updateOutcome writes the new state first, then fills the body text, icon, title and button
 * visibility for each handled outcome. currentOutcome reads that state back. The model must
 * already hold the merchant name, formatted amount and merchant URL, because the body texts and
 * the return-to-retailer flag are built from them.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.old

import res.Drawables
import res.Strings
import helpers.ResourcesHelper
import uk.co.alviro.creditcard.psd2_spend_auth.old.models.PSD2UIModel
import uk.co.alviro.creditcard.psd2_spend_auth.old.models.PSD2UIModel.OutcomeState

/**
 * Holds no state of its own. Every read and write goes to psd2UIModel, which SpendAuthViewModel
 * also reads directly for the merchant URL.
 */
class PSD2UIController(
    val psd2UIModel: PSD2UIModel,
    private val resourcesHelper: ResourcesHelper
) {

    fun currentOutcome(): OutcomeState = psd2UIModel.state

    /**
     * An outcome outside the four handled cases, such as NONE, only changes state; the text, icon
     * and button flags from the previous outcome stay in the model. Body text and icon are
     * resolved through resourcesHelper, while title and button texts are stored as resource ids.
     */
    fun updateOutcome(outcome: OutcomeState) {
        psd2UIModel.apply {
            state = outcome
            when (outcome) {
                // Positive-button text ids are not set here, so they keep whatever an earlier
                // decline outcome wrote; showPositiveButton is false, so that button is hidden.
                OutcomeState.APPROVED -> {
                    bodyText = resourcesHelper.getString(Strings.approvedBody, psd2MerchantName)
                    iconResId = resourcesHelper.getDrawable(Drawables.approvedIcon)
                    showReturnButton = true
                    showPositiveButton = false
                    showNegativeButton = false
                    titleText = Strings.approvedTitle
                    showBackButton = false
                    // A blank URL hides the button. SpendAuthViewModel stores an empty URL when
                    // the redirect permission is off, so in that case this outcome never offers a
                    // return to the retailer.
                    showReturnToRetailerButton = psd2MerchantUrl.isNotBlank()
                }
                // This is the confirmation screen after the first Decline, and it is the only
                // outcome that shows both choice buttons and the back button. The body string
                // takes the formatted amount before the merchant name.
                OutcomeState.DECLINED_WAS_THIS_YOU -> {
                    bodyText = resourcesHelper.getString(
                        Strings.wasThisYouBody,
                        transactionAmount,
                        psd2MerchantName
                    )
                    iconResId = resourcesHelper.getDrawable(Drawables.wasThisYouIcon)
                    titleText = Strings.wasThisYouTitle
                    showReturnButton = false
                    showPositiveButton = true
                    showNegativeButton = true
                    positiveButtonTextResId = Strings.wasThisYouButton
                    positiveButtonTextContentDescriptionResId = Strings.wasThisYouButtonDescription
                    showBackButton = true
                    showReturnToRetailerButton = false
                }
                // The two final decline outcomes share the same icon, title and button layout;
                // only their body text and positive-button text differ.
                OutcomeState.DECLINED_WAS_NOT_ME -> {
                    bodyText = resourcesHelper.getString(
                        Strings.declinedWasNotMeBody,
                        transactionAmount,
                        psd2MerchantName
                    )
                    iconResId = resourcesHelper.getDrawable(Drawables.declinedIcon)
                    titleText = Strings.declinedTitle
                    positiveButtonTextResId = Strings.declinedWasNotMeButton
                    positiveButtonTextContentDescriptionResId = Strings.declinedWasNotMeButtonDescription
                    showBackButton = false
                    showPositiveButton = true
                    showNegativeButton = false
                    showReturnButton = false
                    showReturnToRetailerButton = false
                }
                OutcomeState.DECLINED_WAS_ME -> {
                    bodyText = resourcesHelper.getString(
                        Strings.declinedWasMeBody,
                        transactionAmount,
                        psd2MerchantName
                    )
                    iconResId = resourcesHelper.getDrawable(Drawables.declinedIcon)
                    titleText = Strings.declinedTitle
                    positiveButtonTextResId = Strings.declinedWasMeButton
                    positiveButtonTextContentDescriptionResId = Strings.declinedWasMeButtonDescription
                    showBackButton = false
                    showPositiveButton = true
                    showNegativeButton = false
                    showReturnButton = false
                    showReturnToRetailerButton = false
                }
                else -> {}
            }
        }
    }
}
