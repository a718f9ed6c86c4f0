/*
 * Each value is an Int string resource id; the text is read later, for example with
 * StringResources.get inside a composition.
 */
package AppResources

import uk.co.alviro.creditcard.R

/** The card details screen's CVV texts. */
object Strings {
    val cvvLabel = R.string.cvv_label
    val hiddenCvvText = R.string.hidden_cvv_text
    val hiddenCvvDescription = R.string.hidden_cvv_description
    val copyCvvDescription = R.string.copy_cvv_description
    val copiedCvvDescription = R.string.copied_cvv_description
    val copiedText = R.string.card_details_copied
}
