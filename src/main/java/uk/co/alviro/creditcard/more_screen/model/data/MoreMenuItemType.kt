/*
 * Each entry fixes a menu section and its rank inside that section; none sets iconRes, so every
 * tile uses the default icon.
 */
package uk.co.alviro.creditcard.more_screen.model.data

import androidx.annotation.DrawableRes

/**
 * The More menu's entries: the section each is listed under, its place there, and its tile icon
 * (null: the default tile icon).
 */
enum class MoreMenuItemType(
    val preferredSection: MoreMenuSection,
    val rankInSection: Int,
    @DrawableRes val iconRes: Int? = null,
) {
    /**
     * Ranks count from 0 within a section without gaps: ACCOUNT runs 0 to 6, so the next free
     * account rank is 7.
     */
    ACCOUNT_SETTINGS(MoreMenuSection.ACCOUNT, 0),
    INBOX(MoreMenuSection.ACCOUNT, 1),
    MY_REWARDS(MoreMenuSection.ACCOUNT, 2),
    CREDIT_COACH(MoreMenuSection.ACCOUNT, 3),
    TRUSTED_RETAILERS(MoreMenuSection.ACCOUNT, 4),
    CREDIT_LIMIT_INCREASE(MoreMenuSection.ACCOUNT, 5),
    CHANGE_PAYMENT_DUE_DATE(MoreMenuSection.ACCOUNT, 6),
    /**
     * OFFERS restarts at 0, because ranks are counted per section and not across the whole list.
     */
    E_OFFERS(MoreMenuSection.OFFERS, 0),
    OFFERS_AND_DISCOUNTS(MoreMenuSection.OFFERS, 1),
    PERSONAL_LOANS(MoreMenuSection.OFFERS, 2),
    HELP_AND_SUPPORT(MoreMenuSection.HELP, 0),
    CURRENCY_CALCULATOR(MoreMenuSection.HELP, 1),
    FINANCIAL_HELP(MoreMenuSection.HELP, 2),
    FRAUD_PREVENTION(MoreMenuSection.HELP, 3),
    TERMS_AND_CONDITIONS(MoreMenuSection.TERMS_AND_POLICIES, 0),
    REWARD_TERMS(MoreMenuSection.TERMS_AND_POLICIES, 1),
    ACCESSIBILITY_POLICY(MoreMenuSection.TERMS_AND_POLICIES, 2),
    COOKIES_POLICY(MoreMenuSection.TERMS_AND_POLICIES, 3),
    PRIVACY_NOTICE(MoreMenuSection.TERMS_AND_POLICIES, 4),
    /**
     * OTHER holds the last two entries, ranked 0 and 1.
     */
    ABOUT_US(MoreMenuSection.OTHER, 0),
    DEV_LIBRARIES(MoreMenuSection.OTHER, 1),
}
