package app.config

import androidx.fragment.app.Fragment
import uk.co.alviro.creditcard.model.data.SectionItem

/** The build environment's say over screens: which menu items show and what they open. */
interface EnvironmentConfiguration {
    fun isEnabled(): Boolean
    fun shouldFinishOnEmptyCallback(): Boolean
    fun isItemVisible(item: SectionItem): Boolean
    fun createFragment(item: SectionItem): Fragment
}
