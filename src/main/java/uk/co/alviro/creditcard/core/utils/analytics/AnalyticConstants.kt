/*
 * Holds fixed tables of analytics identifiers as enums. ButtonNames and ScreenNames give each
 * constant a string and implement the matching analytics interface by returning that string from
 * str(). A caller passes a constant wherever an AnalyticsButtonName or AnalyticsScreenName is
 * expected, and the stored string, not the Kotlin constant name, is what str() yields. LogType
 * sits alongside as a bare set of log levels with no string attached. Everything is constant, so
 * there is no shared state and no required call order.
 */
package uk.co.alviro.creditcard.core.utils.analytics

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName

object AnalyticConstants {
    /**
     * Each text is a literal label whose casing and separators vary by entry, such as "activate",
     * "pay_online" and "Help&Support", and nothing here normalises them. Renaming a constant
     * leaves its str() value unchanged, but editing a text changes the value reported for every
     * caller of that constant.
     */
    enum class ButtonNames(val text: String) : AnalyticsButtonName {
        ADD_TO_GPAY("AddToGooglePay"),
        CONTINUE("Continue"),
        BACK("Back"),
        FIND_MORE("FindMore"),
        TRY_AGAIN("TryAgain"),
        FAQS("FAQs"),
        CALL("Call"),
        CANCEL("Cancel"),
        CLOSE("Close"),
        DONE("Done"),
        WELCOME_ACCORDION("WelcomeAccordion"),

        STEPS_TAB("StepsTab"),
        CREDIT_TOOLS_TAB("CreditToolsTab"),
        CC_TOOLS_SETTINGS("CreditToolsSettings"),
        /**
         * Constant names do not predict the text: CCS_STEP_CTA yields "ClickStepCTA", so always
         * check the literal rather than deriving it from the name.
         */
        CCS_STEP_CTA("ClickStepCTA"),
        CCS_LEVEL_SECTION("LevelSection"),
        WHAT_ACCORDION("WhatAccordion"),
        WHY_ACCORDION("WhyAccordion"),
        HOW_ACCORDION("HowAccordion"),

        ACTIVATE("activate"),

        //dd cards
        BOOSTED("Boosted"),
        REQUESTED("Requested"),
        FULL("Full"),
        /**
         * FIXED reports "FixedPlus", not "Fixed", matching the DD_FIXED screen text "DDFixedPlus"
         * rather than its own constant name.
         */
        FIXED("FixedPlus"),
        GUARANTEE("DDG"),
        CONTRACTUAL_MINIMUM("ContractualMinimum"),

        FP_PAY_ONLINE("pay_online"),
        FP_PAY_ONLINE_INFO("pay_online_tooltip"),
        FP_BOOSTED_INFO("BoostedInfo"),
        FP_CMP_INFO("CMPInfo"),
        FP_PAY_BY_CARD("PayByCard"),
        FP_RETURN_TO_PAYMENT("ReturnToPayment"),

        OFFERS_AND_DISCOUNTS_ENTRY("OffersDiscountsEntry"),
        OFFERS_AND_DISCOUNTS_HOME_BACK_PRESS("OffersDiscountsFeatureBack"),
        OFFERS_AND_DISCOUNTS_HOME_SORT("OffersDiscountsFeatureSort"),
        OFFERS_AND_DISCOUNTS_HOME_VIEW_FEATURED_OFFER("OffersDiscountsViewFeaturedOffer"),
        OFFERS_AND_DISCOUNTS_HOME_VIEW_REGULAR_OFFER("OffersDiscountsViewListOffer"),
        OFFERS_AND_DISCOUNTS_DETAILS_BACK_PRESS("OffersDiscountsDescriptionBack"),
        OFFERS_AND_DISCOUNTS_DETAILS_COPY_CODE("OffersDiscountsDescriptionCopyCode"),
        OFFERS_AND_DISCOUNTS_DETAILS_T_AND_CS("OffersDiscountsDescriptionTandCs"),
        OFFERS_AND_DISCOUNTS_DETAILS_VIEW_WEBSITE("OffersDiscountsDescriptionViewWebsite"),

        FORGOT_PASSCODE("ForgotPasscode"),
        PASSCODE_HELP("PasscodeHelp"),
        /**
         * PASSCODE_SWITCH_USER and SWITCH_USER both carry "SwitchUser", so str() returns the same
         * string for either and the two cannot be told apart by text alone.
         */
        PASSCODE_SWITCH_USER("SwitchUser"),
        PASSCODE_SHOW_BIOMETRICS("ShowBiometrics"),
        PASSCODE_SUBMIT_BIOMETRICS("SubmitBiometrics"),

        MORE_HELP("MoreHelp"),

        //BB pages
        APPROVE("Approve"),
        DECLINE("Decline"),
        ACCOUNT_SUMMARY("AccountSummary"),
        RETURN_TO_RETAILER("ReturnToRetailer"),
        WAS_ME("WasMe"),
        WAS_NOT_ME("WasNotMe"),
        FINISH("Finish"),
        CONTACT_US("ContactUs"),

        //SHOP
        ENGAGEMENTS("Engagements"),

        //OVERFLOW
        SWITCH_USER("SwitchUser"),
        LOGOUT("Logout"),
        INBOX("Inbox"),
        ACCOUNT_SETTINGS("AccountSettings"),
        TRUSTED_RETAILERS("TrustedRetailers"),
        CREDIT_COACH("CreditCoach"),
        CREDIT_LIMIT_INCREASE("CreditLimitIncrease"),
        /**
         * The text is "ChangePaymentDueDate", not a billing-date label, and
         * CHANGE_BILLING_DATE_TILE reuses it with "_tile" appended.
         */
        CHANGE_BILLING_DATE("ChangePaymentDueDate"),
        E_OFFERS("EOffers"),

        HELP_AND_SUPPORT("Help&Support"),
        CURRENCY_CALCULATOR("CurrencyCalculator"),
        FINANCIAL_HELP("FinancialHelp"),
        FRAUD_PREVENTION("FraudPrevention"),

        TERMS_AND_CONDITIONS("Terms&Conditions"),
        REWARD_TERMS("RewardTerms"),
        ACCESSIBILITY_POLICY("AccessibilityPolicy"),
        COOKIES_POLICY("CookiesPolicy"),
        PRIVACY_NOTICE("PrivacyNotice"),

        ABOUT_US("AboutUs"),
        DEV_LIBRARIES("DevelopmentLibraries"),

        PLUM("Plum"),
        MY_REWARDS("MyRewards"),

        /**
         * Each tile entry reuses its base label plus "_tile". For example, INBOX gives "Inbox"
         * while INBOX_TILE gives "Inbox_tile", so the two sources report distinct strings.
         */
        INBOX_TILE("Inbox_tile"),
        MY_REWARDS_TILE("MyRewards_tile"),
        ACCOUNT_SETTINGS_TILE("AccountSettings_tile"),
        TRUSTED_RETAILERS_TILE("TrustedRetailers_tile"),
        CREDIT_COACH_TILE("CreditCoach_tile"),
        CREDIT_LIMIT_INCREASE_TILE("CreditLimitIncrease_tile"),
        CHANGE_BILLING_DATE_TILE("ChangePaymentDueDate_tile"),
        OFFERS_AND_DISCOUNTS_ENTRY_TILE("OffersDiscountsEntry_tile"),
        PLUM_TILE("Plum_tile"),

        //quick actions
        EXPLANATION("Explanation"),
        READ_MORE_CONTRACTUAL("ReadMoreContractual"),
        READ_MORE_EXTRA("ReadMoreExtra"),
        READ_MORE_BOOSTED("ReadMoreBoosted"),
        PAYMENT_PLAN("PaymentPlan"),
        CLOSE_EXPLANATION("CloseExplanation"),
        INTEREST_CALCULATOR_TOOLTIP("InterestCalculatorTooltip"),

        //dashboard
        PAY("Pay"),
        PAY_ONLINE("PayOnline"),
        HELP("NeedHelp"),
        MY_ACCOUNT("MyAccount"),

        // new dashboard
        UNFREEZE_CARD("UnfreezeCard"),
        SET_SPENDING_CAP("SetupSpendingCap"),
        SETUP_DD("SetupDD"),
        EFFECT_ON_DD("EffectOnDD"),
        CONTINUE_TO_PAYMENT("ContinueToPayment"),
        VIEW_OLDER_TRANSACTIONS("ViewOlderTransactions"),

        WEB_CHAT("WebChat"),
        TIPS("Tips"),

        /**
         * FAQ ("Faq") and FAQS ("FAQs") are separate constants with different strings, so they are
         * not interchangeable.
         */
        FAQ("Faq"),
        PRIVACY("Privacy"),
        ACCESSIBILITY("Accessibility"),
        COOKIES("Cookies"),
        ABOUT("About"),

        //Transactions
        TRANSACTIONS_ITEM("Item"),
        SEARCH("Search"),
        /**
         * The semicolon ends the entry list and is required because a member function follows the
         * constants.
         */
        RETAILER("Retailer");

        /**
         * Satisfies AnalyticsButtonName by returning the constructor string. The enum's name and
         * ordinal play no part in the result.
         */
        override fun str(): String {
            return text
        }
    }

    /**
     * Follows the same pattern as ButtonNames for AnalyticsScreenName. The literals mix styles,
     * such as "ACSMainHub" and "card_activation", and values like "ACSErrorScreen_200" are
     * reported exactly as written.
     */
    enum class ScreenNames(val text: String) : AnalyticsScreenName {
        //CC Services
        CCS_MAIN_HUB("ACSMainHub"),
        CCS_ERROR_WARNING("ACSErrorScreen_200"),
        CCS_DETAILS_PAGE("ACSDetailsPage"),

        //login interstitial screens
        CC_LOGIN_INTERSTITIAL("CCLoginInterstitial"),
        CC_WELCOME_INTERSTITIAL("CCWelcomeInterstitial"),

        CARD_DETAILS_IN_APP("carddetailsinapp_landingpage"),
        CARD_ACTIVATION("card_activation"),
        CARD_NUMBER_ENTRY("card_number_entry"),
        SCA_CHECK("sca_check"),
        ACTIVATION_SUCCESSFUL("activation_successful"),
        ACTIVATION_UNSUCCESSFUL("activation_unsuccessful"),

        //dd
        DD_SELECT("DDSelect"),
        DD_BOOSTED("DDBoosted"),
        DD_REQUESTED("DDRequested"),
        DD_FULL("DDFull"),
        DD_FIXED("DDFixedPlus"),
        DD_CONTRACTUAL_MIN("DDContractualMinimum"),

        //dd setup
        DD_SETUP("DDSetup"),
        DD_CONFIRM("DDConfirm"),
        DD_SUCCESS("DDSuccess"),
        DD_WARNING("DDWarning"),
        DD_ERROR("DDError"),
        DD_INVALID_BANK_ACCOUNT("DDInvalidBankAccount"),

        //fixed plus setup
        FP_BANK_PORT_IN("FPPortIn"),
        FP_CONFIRM_AMOUNT("FPConfirmAmount"),
        FP_CUSTOM_AMOUNT("FPCustomAmount"),
        FP_PAYMENT_ERROR("FPPaymentError"),
        FP_PAYMENT_PENDING("FPPaymentPending"),
        FP_PAYMENT_SUCCESS("FPPaymentSuccess"),
        FP_SELECT_AMOUNT("FPSelectAmount"),
        FP_TECH_ISSUE("FPTechIssue"),

        PAY_ONLINE_AWAITING_AUTH("PayOnlineAwaitingAuthorisation"),

        STATEMENT_PREF("StatementsPref"),
        STATEMENT_SCREEN("statements_screen"),

        OFFERS_AND_DISCOUNTS_HOME_SCREEN("OffersDiscountsFeature"),
        OFFERS_AND_DISCOUNTS_DETAIL_SCREEN("OffersDiscountsDescription"),

        PASSCODE_SCREEN("Passcode"),

        //BB screens
        SUSPECTED_FRAUD("BBAccountSuspectedFraudScreen"),
        BEHAVIOURAL_BIOMETRICS("BBEmailEntryScreen"),

        //BB decision screens
        DECISION("PSD2SpendAuthApproveDecline"),
        DECISION_APPROVED("PSD2SpendAuthApproved"),
        DECISION_DECLINED("PSD2SpendAuthDeclined"),
        DECISION_DECLINED_WAS_ME("PSD2SpendAuthDeclinedWasMe"),
        DECISION_DECLINED_WAS_NOT_ME("PSD2SpendAuthDeclinedWasNotMe"),

        TRANSACTIONS("Transactions"),
        MORE_MENU("MoreMenu"),

        //BIP
        BIP_PAYMENT("BIPPayment"),

        //Inbox Screens
        INBOX_OPEN("OpenInbox"),
        INBOX_VIEW_PDF("OpenInboxPDF"),
        INBOX_VIEW_OVERVIEW("OpenInboxOverview"),
        INBOX_EMPTY("EmptyInbox"),

        //Shop
        SHOP("Shop"),
        /**
         * As in ButtonNames, the semicolon is needed because str() follows the last entry.
         */
        SHOP_SEARCH("Shop_Search");

        /**
         * Returns the stored text, as ButtonNames.str() does, so callers get the literal rather
         * than the constant name.
         */
        override fun str(): String {
            return text
        }
    }

    /**
     * LogType carries no text and implements no analytics interface, so callers can only work with
     * the constant itself or its built-in name.
     */
    enum class LogType {
        DEBUG, ERROR, INFO, VERBOSE, WARN;
    }
}
