package navigation

import uk.co.alviro.creditcard.credit_coach.dataclasses.DeepLinkType

/** A call to action: its id, the string id of its label, the link it opens and the kind of link. */
data class DeepLinkAction(val id: String, val label: Int, val link: String, val type: DeepLinkType) {
    /** The string id of the label that the call to action shows. */
    fun get(): Int? = label
}
