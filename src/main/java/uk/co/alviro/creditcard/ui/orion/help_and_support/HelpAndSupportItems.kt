package uk.co.alviro.creditcard.ui.orion.help_and_support

import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.ViewType

/** A heading of the help-and-support list; [title] is a string resource id. */
internal class HelpAndSupportTitle(private val id: Int, val title: Int) : Preference {
    override fun getId() = id
    override fun getViewType() = ViewType.TITLE
}

/** A row of the help-and-support list that opens its target when tapped; [title] is a string resource id. */
internal class HelpAndSupportLink(private val id: Int, val title: Int) : HelpAndSupportToggleItem() {
    override fun getId() = id
    override fun getViewType() = ViewType.LINK
}
