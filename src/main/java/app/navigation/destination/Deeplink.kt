/*
 * Pairs a link pattern with the destination it opens, plus an optional tab, section and key-value
 * extras, which default to null, null and empty.
 */
package app.navigation.destination

import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator

data class Deeplink(
    val pattern: String,
    val destination: AppNavigator.Destination,
    val tab: MainTab? = null,
    val section: SectionItem.Companion.Section? = null,
    val extras: List<Pair<String, Any?>> = emptyList(),
)
