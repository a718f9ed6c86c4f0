/*
 * Maps a deep-linked section to the OrionState to open, plus an optional Bundle holding one true
 * flag. handleDeepLink merges that Bundle with the launch extras before navigating. Sections not
 * listed fall back to ACCOUNT_SUMMARY with no Bundle.
 */
package uk.co.alviro.creditcard.bip

import android.os.Bundle
import androidx.core.os.bundleOf
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.model.data.SectionItem

object SectionDeepLinkMapper {

    /**
     * Four sections share VIEW_CARD and differ only in their KEY_DEEPLINK_TO_* flag. Two sections
     * map to HELP_AND_SUPPORT with no Bundle, so they open the same way.
     */
    fun toDeepLink(sectionItem: SectionItem.Companion.Section): Pair<OrionState, Bundle?> = when (sectionItem) {
        SectionItem.Companion.Section.BIP_SPENDING_CAPS -> Pair(OrionState.SPENDING_CAP, null)
        SectionItem.Companion.Section.BIP_TIPS -> Pair(OrionState.TIPS, null)
        SectionItem.Companion.Section.BIP_ACCOUNT_SUMMARY -> Pair(OrionState.ACCOUNT_SUMMARY, null)
        // The only flag that rides on ACCOUNT_SUMMARY. BIP_ACCOUNT_SUMMARY opens the same state
        // without it.
        SectionItem.Companion.Section.MAKE_A_PAYMENT -> Pair(OrionState.ACCOUNT_SUMMARY,
            bundleOf("KEY_DEEPLINK_TO_PAYMENT" to true))
        SectionItem.Companion.Section.CONTACT_US -> Pair(OrionState.HELP_AND_SUPPORT, null)
        SectionItem.Companion.Section.TRUSTED_RETAILERS -> Pair(OrionState.VIEW_CARD,
            bundleOf("KEY_DEEPLINK_TO_TRUSTED_RETAILERS" to true))
        SectionItem.Companion.Section.FAQS -> Pair(OrionState.HELP_AND_SUPPORT, null)
        // With null options, handleDeepLink passes the intent extras instead, and navigateTo adds
        // MY_ACCOUNT and KEY_CC_DEEPLINK to them when they are present.
        SectionItem.Companion.Section.CREDIT_COACH -> Pair(OrionState.CREDIT_COACH_DEEPLINK, null)
        SectionItem.Companion.Section.BIP_CREDIT_LIMIT_INCREASES -> Pair(OrionState.VIEW_CARD,
            bundleOf("KEY_DEEPLINK_TO_CREDIT_LIMIT_INCREASES" to true))
        SectionItem.Companion.Section.ACCOUNT_SETTINGS -> Pair(OrionState.VIEW_CARD,
            bundleOf("KEY_DEEPLINK_TO_ACCOUNT_SETTINGS" to true))
        SectionItem.Companion.Section.RETAILERS_DISCOUNTS -> Pair(OrionState.VIEW_CARD,
            bundleOf("KEY_DEEPLINK_TO_OFFERS_AND_DISCOUNT" to true))
        else -> Pair(OrionState.ACCOUNT_SUMMARY, null)
    }
}
