/*
 * Names the web pages the app refers to as a nested enum, each constant paired with a fixed
 * lowercase string key. The class itself holds no state and is open for subclassing.
 */
package uk.co.alviro.creditcard.model

open class WebUrlManager {
    /**
     * Keys mostly equal the constant name in lowercase, but REWARD_TERMS maps to rewards_terms, so
     * a key cannot be derived by lowercasing the name.
     */
    enum class Website(val key: String) {
        RESET_PASSCODE("reset_passcode"),
        RETRIEVE_USERNAME("retrieve_username"),
        RESET_PASSWORD("reset_password"),
        REGISTER("register"),
        TRANSACTIONS("transactions"),
        ACCOUNT_SUMMARY("account_summary"),
        CONTACT_US("contact_us"),
        MAKE_A_PAYMENT("make_a_payment"),
        DIRECT_DEBIT("direct_debit"),
        BALANCE_TRANSFER("balance_transfer"),
        MONEY_TRANSFER("money_transfer"),
        CREDIT_LIMIT_INCREASE("credit_limit_increase"),
        MY_REWARDS("my_rewards"),
        CARD_ACTIVATION("card_activation"),
        LOST_OR_STOLEN("lost_or_stolen"),
        ADDITIONAL_CARD_HOLDERS("additional_card_holders"),
        ACCOUNT_SETTINGS("account_settings"),
        FAQS("faqs"),
        TERMS_AND_CONDITIONS("terms_and_conditions"),
        REWARD_TERMS("rewards_terms"),
        REWARD_REDEEM_TERMS("reward_redeem_terms"),
        ACCESSIBILITY_POLICY("accessibility_policy"),
        COOKIE_POLICY("cookie_policy"),
        PRIVACY_POLICY("privacy_policy"),
        LEGAL("legal")
    }

}
