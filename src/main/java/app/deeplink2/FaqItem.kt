package app.deeplink2

import app.navigation.destination.Deeplink
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * The card links that [DeepLinkRouter] resolves: the web's my-card pages (the paths of the brand
 * config's url table) open the card tab on the section that shows them. My Rewards is an account
 * route. The bare "my-card" pattern is contained in every other one, so it stays last.
 */
object FaqItem {
    private fun cardLink(pattern: String, section: Section? = null) =
        Deeplink(pattern, AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_CARD, section)

    val entries: List<Deeplink> = listOf(
        cardLink("my-card/credit-limit-increases", Section.CREDIT_LIMIT_INCREASE),
        cardLink("my-card/card-activation", Section.CARD_ACTIVATION),
        cardLink("my-card/lost-and-stolen", Section.LOST_OR_STOLEN),
        cardLink("my-card/additional-cardholders", Section.ADDITIONAL_CARD_HOLDERS),
        cardLink("my-card/pin-reminder", Section.VIEW_MY_PIN),
        cardLink("my-card"),
    )
}
