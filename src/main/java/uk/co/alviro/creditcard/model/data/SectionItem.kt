/*
 * Describes one listed section: which Section it is, the url tied to it and whether it shows new
 * content. getLabel picks the display text for the section from string resources. applyMenuUrl
 * swaps in a new address while keeping any fragment after # from the old one. Items are
 * Parcelable, so they can be written to a Parcel.
 */
package uk.co.alviro.creditcard.model.data

import android.content.res.Resources
import android.os.Parcelable
import app.viewmodel.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionItem(
    val section: Companion.Section,
    var url: String,
    val hasNewContent: Boolean = false // indicates whether new content should be displayed
) : Parcelable {
    /**
     * The enum sits inside the companion, so outside code names it SectionItem.Companion.Section,
     * as findSection does.
     */
    companion object {
        enum class Section {
            PARTIAL_SETTLEMENT,
            CURRENT_CASHBACK,
            INCOME_AND_EXPENDITURE,
            MY_REWARDS,
            ADD_TO_GOOGLE_PAY,
            CREDIT_LIMIT_INCREASE,
            CARD_ACTIVATION,
            LOST_OR_STOLEN,
            VIEW_MY_PIN,
            ADDITIONAL_CARD_HOLDERS,
            CARD_NAME_OPTIONS,
            CARD_DETAILS,
            MAKE_A_PAYMENT,
            SET_UP_DD,
            BALANCE_TRANSFER,
            MONEY_TRANSFER,
            MANAGE_NATIVE_DD,
            PAYMENT_DUE_DATE,
            STATEMENTS_AND_LETTERS,
            ACCOUNT_SETTINGS,
            CREDIT_COACH,
            E_OFFERS,
            FAQS,
            CONTACT_US,
            TERMS,
            REWARDS_TERMS,
            REDEEM_REWARDS_TERMS,
            ACCESSIBILITY_POLICY,
            COOKIE_POLICY,
            PRIVACY_NOTICE,
            DEV_LIBRARIES,
            ABOUT_US,
            FEATURE_SWITCHES,
            TOMBSTONE_TEST,
            EVENT_LOGS,
            INBOX,
            ENVIRONMENT_SETTINGS,
            DEVELOPMENT_UI,
            CHANGE_BILLING_DATE,
            CURRENCY_CALCULATOR,
            TRUSTED_RETAILERS,
            PAYMENTS,
            PAYMENT_HOLIDAY,
            FINANCIAL_HELP,
            FRAUD_PREVENTION,
            PERSONAL_LOANS,
            RETAILERS_DISCOUNTS,
            BIP_SPENDING_CAPS,
            BIP_TIPS,
            BIP_ACCOUNT_SUMMARY,
            BIP_CREDIT_LIMIT_INCREASES,
            CITY_CHICK_REWARDS
        }
    }

    /**
     * Maps each section to its resource string. CARD_NAME_OPTIONS, CARD_DETAILS, PAYMENT_DUE_DATE
     * and BIP_CREDIT_LIMIT_INCREASES have no branch and fall to else, returning an empty string.
     * For the same reason, a newly added Section compiles without a label.
     */
    fun getLabel(resource: Resources, brandName: String): String {
        return when (this.section) {
            Section.ADD_TO_GOOGLE_PAY -> resource.getString(R.string.setting_google_name)
            Section.CREDIT_LIMIT_INCREASE -> resource.getString(R.string.credit_limit_increase)
            Section.INCOME_AND_EXPENDITURE -> resource.getString(R.string.income_expenditure)
            Section.CARD_ACTIVATION -> resource.getString(R.string.activate_card_header)
            Section.LOST_OR_STOLEN -> resource.getString(R.string.report_card_header)
            Section.VIEW_MY_PIN -> resource.getString(R.string.setting_view_your_pin)
            Section.ADDITIONAL_CARD_HOLDERS -> resource.getString(R.string.additional_card_holders)
            Section.MAKE_A_PAYMENT -> resource.getString(R.string.make_a_payment)
            Section.SET_UP_DD -> resource.getString(R.string.set_up_direct_debit)
            Section.MANAGE_NATIVE_DD -> resource.getString(R.string.manage_native_dd_title)
            Section.BALANCE_TRANSFER -> resource.getString(R.string.balance_transfer)
            Section.MONEY_TRANSFER -> resource.getString(R.string.money_transfer_title)
            Section.MY_REWARDS -> resource.getString(R.string.my_rewards)
            Section.ACCOUNT_SETTINGS -> resource.getString(R.string.menu_item_account_settings)
            Section.STATEMENTS_AND_LETTERS -> resource.getString(R.string.menu_item_account_settings)
            Section.CREDIT_COACH -> resource.getString(R.string.credit_coach)
            // brandName fills the placeholder in setting_offers; no other branch uses it.
            Section.E_OFFERS -> resource.getString(R.string.setting_offers, brandName)
            Section.FAQS -> resource.getString(R.string.about_us_title)
            Section.CONTACT_US -> resource.getString(R.string.settings_contactus_title)
            Section.ACCESSIBILITY_POLICY -> resource.getString(R.string.settings_about_accessibility_policy)
            Section.COOKIE_POLICY -> resource.getString(R.string.settings_about_cookie_policy)
            Section.PRIVACY_NOTICE -> resource.getString(R.string.settings_about_privacy_notice)
            Section.DEV_LIBRARIES -> resource.getString(R.string.settings_development_libraries)
            Section.TERMS -> resource.getString(R.string.terms_conditions_title)
            Section.REWARDS_TERMS -> resource.getString(R.string.rewards_terms_conditions)
            Section.REDEEM_REWARDS_TERMS -> resource.getString(R.string.redeem_rewards_terms_conditions)
            Section.ABOUT_US -> resource.getString(R.string.menu_item_about_us)
            Section.FEATURE_SWITCHES -> resource.getString(R.string.settings_development_feature_switches)
            Section.ENVIRONMENT_SETTINGS -> resource.getString(R.string.settings_development_environment_settings)
            Section.DEVELOPMENT_UI -> resource.getString(R.string.settings_development_ui)
            Section.TOMBSTONE_TEST -> resource.getString(R.string.settings_development_tombstone_test)
            Section.INBOX -> resource.getString(R.string.settings_inbox)
            Section.CHANGE_BILLING_DATE -> resource.getString(R.string.setting_change_payment_date)
            Section.PARTIAL_SETTLEMENT -> resource.getString(R.string.nav_reward_partial_settlement)
            Section.CURRENCY_CALCULATOR -> resource.getString(R.string.foreign_exchange_calculator_header_title)
            Section.BIP_SPENDING_CAPS -> resource.getString(R.string.settings_development_bip_spending_caps)
            Section.BIP_TIPS -> resource.getString(R.string.settings_development_bip_available_tips)
            Section.BIP_ACCOUNT_SUMMARY -> resource.getString(R.string.settings_development_bip_account_summary)
            Section.TRUSTED_RETAILERS -> resource.getString(R.string.settings_trusted_retailers)
            Section.CURRENT_CASHBACK -> resource.getString(R.string.current_cash_back)
            Section.PAYMENTS -> resource.getString(R.string.your_payments_card_heading)
            Section.PAYMENT_HOLIDAY -> resource.getString(R.string.payment_holiday_card_heading)
            Section.EVENT_LOGS -> resource.getString(R.string.settings_development_event_logger_title)
            Section.CITY_CHICK_REWARDS -> resource.getString(R.string.city_chick_reward_item_heading)
            Section.FINANCIAL_HELP -> resource.getString(R.string.settings_about_financial_help)
            Section.FRAUD_PREVENTION -> resource.getString(R.string.settings_about_fraud_prevention)
            Section.PERSONAL_LOANS -> resource.getString(R.string.menu_item_personal_loans)
            Section.RETAILERS_DISCOUNTS -> resource.getString(R.string.settings_retailers_discounts)
            else -> ""
        }
    }

    /**
     * Replaces url with menuUrl but carries over the old fragment when menuUrl has none. For url
     * a#b and menuUrl c the result is c#b. Url a#b#d gives c#b#d, because everything after the
     * first # is kept. If menuUrl already has a #, or url has none, url simply becomes menuUrl.
     */
    fun applyMenuUrl(menuUrl: String) {
        url = if (url.contains("#") && !menuUrl.contains("#")) {
            // A url ending in # yields an empty hash, so the result is menuUrl followed by a lone
            // #.
            val hash = url.substringAfter("#")
            "$menuUrl#$hash"
        } else {
            menuUrl
        }
    }
}
