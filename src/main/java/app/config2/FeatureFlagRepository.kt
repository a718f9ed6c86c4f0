/*
 * Decides whether each app feature is on by combining three injected sources: device-local toggles
 * from FeatureToggles, the remote BrandConfig and the user's EntitlementStore. Most checks ask
 * getToggle first and fall back to remote config through the elvis operator, so a stored toggle
 * wins whether it is true or false. Other checks ignore toggles and need both a remote flag and an
 * entitlement, or read one source alone. A few build on other checks here, such as payment
 * restriction and the statements archive. Nothing is cached: every call reads its sources anew,
 * and resetFeatureOverrides wipes the local stores those calls read.
 */
package app.config2

import permission.EntitlementStore
import permission.PermissionsProvider

// A locally stored toggle, when present, overrides the remote config value.
class FeatureFlagRepository(
    private val remoteConfig: BrandConfig,
    private val userEntitlements: EntitlementStore,
    private val featureToggles: FeatureToggles
) : PermissionsProvider {

    /**
     * Once the toggle store is empty, every getToggle call returns null, so toggle-backed checks
     * fall through to remote config. The same store holds the BIOMETRICS and TOKEN_STORAGE keys,
     * so the token-storage toggle goes back to false. The next isBiometricsEnabled call then
     * re-runs its migration from the fingerprint store.
     */
    fun resetFeatureOverrides() {
        userEntitlements.clear()
        featureToggles.clearToggles()
    }

    /**
     * This is the override pattern most checks use. getToggle returns null only when the key is
     * not stored, and then the remote value decides. For example, a stored false with remote true
     * gives false, while no stored key with remote true gives true.
     */
    override fun isAlertsNotificationsInComposeEnabled(): Boolean = featureToggles.getToggle(ALERTS_NOTIFICATIONS_IN_COMPOSE_KEY) ?: remoteConfig.isAlertsNotificationsInCompose()
    override fun isBalanceProminenceEnabled(): Boolean = featureToggles.getToggle(BALANCE_PROMINENCE_KEY) ?: remoteConfig.isMakeAPaymentCurrentBalanceProminence()
    /**
     * This check is toggle-backed and free of entitlements, while isBalanceTransferEnabled is the
     * stricter check with an entitlement and a transfer restriction.
     */
    override fun isBalanceTransfersEnabled(): Boolean = featureToggles.getToggle(BALANCE_TRANSFERS_KEY) ?: remoteConfig.isBalanceTransfers()
    override fun isCallsignEnabled(): Boolean = featureToggles.getToggle(CALLSIGN_KEY) ?: remoteConfig.isCallsignEnabled()
    override fun isCardDetailsInAppEnabled(): Boolean = featureToggles.getToggle(CARD_DETAILS_IN_APP_KEY) ?: remoteConfig.isCardDetailsInApp()
    override fun isCardDetailsInAppPromoEnabled(): Boolean = featureToggles.getToggle(CARD_DETAILS_IN_APP_PROMO_KEY) ?: remoteConfig.isCardDetailsInAppPromo()
    /**
     * It is overridden through the key stored as prod_card_name_options, not through a key named
     * after this method.
     */
    override fun isObleZaEnabled(): Boolean = featureToggles.getToggle(CARD_NAME_OPTIONS_KEY) ?: remoteConfig.isObleZa()
    override fun isCheckoutLoggingEnabled(): Boolean = featureToggles.getToggle(CHECKOUT_LOGGING_KEY) ?: remoteConfig.isLoggingCheckout()
    /**
     * No toggle can switch this on, because remote config and the entitlement must both be true.
     * The entitlement is not read when remote config is false.
     */
    override fun isAccountSettingsEnabled(): Boolean = remoteConfig.isAccountSettings() && userEntitlements.hasAccountSummary()
    override fun isRetailerRewardsEnabled(): Boolean = featureToggles.getToggle(RETAILER_REWARDS_KEY) ?: remoteConfig.isCityChicRewards()
    /**
     * It needs remote config and the entitlement together. The native variant below is
     * toggle-backed and checks no entitlement, so the two results can disagree.
     */
    override fun isCardActivationEnabled(): Boolean = remoteConfig.isCardActivation() && userEntitlements.hasCardActivation()
    override fun isNativeCardActivationEnabled(): Boolean = featureToggles.getToggle(NATIVE_CARD_ACTIVATION_KEY) ?: remoteConfig.isNativeCardActivation()
    /**
     * The entitlement alone decides; remote config and toggles play no part.
     */
    override fun isCreditLimitIncreaseTabEnabled(): Boolean = userEntitlements.hasCreditLimitIncreaseTab()
    override fun isCreditCoachEnabled(): Boolean = featureToggles.getToggle(CREDIT_COACH_KEY) ?: remoteConfig.isCreditCoach()
    override fun isCreditCoachGraphEnabled(): Boolean = featureToggles.getToggle(CREDIT_COACH_GRAPH_KEY) ?: remoteConfig.isCreditCoachGraph()
    override fun isCreditCoachHubEnabled(): Boolean = featureToggles.getToggle(CREDIT_COACH_HUB_KEY) ?: remoteConfig.isCreditCoachHub()
    override fun isCreditCoachReportEnabled(): Boolean = featureToggles.getToggle(CREDIT_COACH_REPORT_KEY) ?: remoteConfig.isCreditCoachReport()
    override fun isCreditCoachRepaymentCalculatorEnabled(): Boolean = featureToggles.getToggle(CREDIT_COACH_REPAYMENT_CALCULATOR_KEY) ?: remoteConfig.isCreditCoachRepaymentCalculator()
    override fun isCreditCoachScoreSimulatorEnabled(): Boolean = featureToggles.getToggle(CREDIT_COACH_SCORE_SIMULATOR_KEY) ?: remoteConfig.isCreditCoachScoreSimulator()
    override fun isCreditCoachStepsEnabled(): Boolean = featureToggles.getToggle(CREDIT_COACH_STEPS_KEY) ?: remoteConfig.isCreditCoachSteps()
    override fun isCreditRefundBannerEnabled(): Boolean = featureToggles.getToggle(CREDIT_REFUND_BANNER_KEY) ?: remoteConfig.isShowCreditRefundBanner()
    override fun isCurrencyCalculatorEnabled(): Boolean = featureToggles.getToggle(CURRENCY_CALCULATOR_KEY) ?: remoteConfig.isCurrencyCalculator()
    override fun isDigitalWalletLoadInstantSpendEnabled(): Boolean = featureToggles.getToggle(DIGITAL_WALLET_LOAD_INSTANT_SPEND_KEY) ?: remoteConfig.isDigitalWalletLoadInstantSpend()
    override fun isDirectDebitDeprecatePaymentDueDateEnabled(): Boolean = featureToggles.getToggle(DIRECT_DEBIT_DEPRECATE_PAYMENT_DUE_DATE_KEY) ?: remoteConfig.isDirectDebitDeprecatePaymentDueDate()
    override fun isDirectDebitGraphEnabled(): Boolean = featureToggles.getToggle(DIRECT_DEBIT_GRAPH_KEY) ?: remoteConfig.isDirectDebitGraph()
    /**
     * A stored toggle shows or hides the emergency banner whatever the remote value is.
     */
    override fun isEmergencyBannerEnabled(): Boolean = featureToggles.getToggle(EMERGENCY_BANNER_KEY) ?: remoteConfig.isShowEmergencyBanner()
    /**
     * It uses the same voucher entitlement as isMyRewardsEnabled, so losing that entitlement turns
     * off both checks.
     */
    override fun isRewardRedeemTermsEnabled(): Boolean = remoteConfig.isRewardRedeemTerms() && userEntitlements.hasRedeemVouchers()
    /** The payment calculator shows the account's full payment details rather than their summary: a device toggle, off by default. */
    fun useFullDetails(): Boolean = featureToggles.getToggle(PAYMENT_CALCULATOR_FULL_DETAILS_KEY) ?: false
    /**
     * isPayOnlineCompleteEnabled returns this value, so a toggle stored under prod_faster_payments
     * changes both checks.
     */
    override fun isElvaRaEnabled(): Boolean = featureToggles.getToggle(FASTER_PAYMENTS_KEY) ?: remoteConfig.isElvaRa()
    /**
     * This is true whenever remote make-payment is off or the make-a-payment entitlement is
     * missing. isMakePaymentEnabled reads no toggle, so no local override changes this result.
     */
    override fun isPaymentRestricted(): Boolean = !isMakePaymentEnabled()
    /**
     * No entitlement is checked here; isPayByCardAllowed carries the make-a-payment entitlement
     * separately.
     */
    override fun isPayByCardEnabled(): Boolean = featureToggles.getToggle(PAY_BY_CARD_KEY) ?: remoteConfig.isPayByCard()
    override fun isEOffersEnabled(): Boolean = remoteConfig.isEOffers() && userEntitlements.hasEOffers()
    override fun isAcsNewLabelEnabled(): Boolean = featureToggles.getToggle(ACS_NEW_LABEL_KEY) ?: remoteConfig.isAcsNewLabel()
    override fun isAdditionalCardholdersEnabled(): Boolean = remoteConfig.isAdditionalCardholders() && userEntitlements.hasAdditionalCardHolders()
    override fun isAcquisitionBffEnabled(): Boolean = featureToggles.getToggle(ACQUISITION_BFF_KEY) ?: remoteConfig.isAcquisitionBff()
    override fun isMyRewardsEnabled(): Boolean = remoteConfig.isMyRewards() && userEntitlements.hasRedeemVouchers()
    /**
     * Remote config alone decides, and no toggle or entitlement changes it. Several checks below
     * that call only remoteConfig behave the same way.
     */
    override fun isFaqsEnabled(): Boolean = remoteConfig.isFaqs()
    override fun isFraudMoreMenuEnabled(): Boolean = remoteConfig.isFraudMoreMenu()
    /**
     * It needs the rewards-terms-page entitlement, unlike the rewards menu check, which reads
     * remote config alone.
     */
    override fun isRewardTermsEnabled(): Boolean = remoteConfig.isRewardTerms() && userEntitlements.hasRewardsTermsPage()
    override fun isGooglePayEnabled(): Boolean = remoteConfig.isGooglePay()
    override fun isChatEnabled(): Boolean = remoteConfig.isChat()
    override fun isRewardsMenuEnabled(): Boolean = remoteConfig.isRewardsMenu()
    override fun isInstalmentPlansEnabled(): Boolean = featureToggles.getToggle(INSTALMENT_PLANS_KEY) ?: remoteConfig.isInstalmentPlans()
    /**
     * It is overridden through the key stored as dev_interest_relief.
     */
    override fun isTorroTraEnabled(): Boolean = featureToggles.getToggle(INTEREST_RELIEF_KEY) ?: remoteConfig.isTorroTra()
    /**
     * It reads only the remote manage-direct-debit flag; no toggle or entitlement is consulted.
     */
    override fun isDirectDebitAllowed(): Boolean = remoteConfig.isManageDirectDebit()
    // No remote flag names the notice: it shows whenever the customer's bank needs the longer interval.
    override fun canShowDirectDebitNotice(): Boolean = true
    override fun isOffersAndDiscountsEnabled(): Boolean = featureToggles.getToggle(OFFERS_AND_DISCOUNT_KEY) ?: remoteConfig.isOffersAndDiscounts()
    /**
     * A stored maintenance toggle overrides remote config either way, so a device can force
     * maintenance on or off.
     */
    override fun isMaintenanceEnabled(): Boolean = featureToggles.getToggle(MAINTENANCE_KEY) ?: remoteConfig.isMaintenance()
    override fun isMoneyTransfersEnabled(): Boolean = featureToggles.getToggle(MONEY_TRANSFERS_KEY) ?: remoteConfig.isMoneyTransfers()
    override fun isNativePaymentsEnabled(): Boolean = featureToggles.getToggle(NATIVE_PAYMENTS_KEY) ?: remoteConfig.isNativePayments()
    override fun isNativeInstalmentPlansEnabled(): Boolean = featureToggles.getToggle(NATIVE_INSTALMENT_PLANS_KEY) ?: remoteConfig.isNativeInstalmentPlans()
    override fun isPayOnlineAppRatingEnabled(): Boolean = featureToggles.getToggle(PAYONLINE_APP_RATING_KEY) ?: remoteConfig.isPayOnlineAppRating()
    override fun isPlumMoreMenuEpEnabled(): Boolean = featureToggles.getToggle(PLUM_MORE_MENU_EP_KEY) ?: remoteConfig.isPlumMoreMenuEnabled()
    override fun isMoreMenuInComposeEnabled(): Boolean = featureToggles.getToggle(MORE_MENU_IN_COMPOSE_KEY) ?: remoteConfig.isMoreMenuInCompose()
    override fun isMoreMenuTileEnabled(): Boolean = featureToggles.getToggle(MORE_MENU_TILE_KEY) ?: remoteConfig.isMoreMenuTile()
    override fun isPersonalLoanEnabled(): Boolean = featureToggles.getToggle(PERSONAL_LOAN_KEY) ?: remoteConfig.isPersonalLoan()
    override fun isPsd2AuthSpendEnabled(): Boolean = featureToggles.getToggle(PSD2_AUTH_SPEND_KEY) ?: remoteConfig.isPsd2AuthSpend()
    override fun isPsd2SpendAuthInComposeEnabled(): Boolean = featureToggles.getToggle(PSD2_SPEND_AUTH_IN_COMPOSE_KEY) ?: remoteConfig.isPsd2SpendAuthInCompose()
    override fun isTransactionAuthRedirectEnabled(): Boolean = featureToggles.getToggle(TRANSACTION_AUTH_REDIRECT_KEY) ?: remoteConfig.isTransactionAuthRedirect()
    override fun isTransactionDisputeEnabled(): Boolean = featureToggles.getToggle(TRANSACTION_DISPUTE_KEY) ?: remoteConfig.isTransactionDispute()
    override fun isTransactionsDomainApiEnabled(): Boolean = featureToggles.getToggle(TRANSACTIONS_DOMAIN_API_KEY) ?: remoteConfig.isTransactionsDomainApi()
    override fun isTrustedRetailersEnabled(): Boolean = featureToggles.getToggle(TRUSTED_RETAILERS_KEY) ?: remoteConfig.isTrustedRetailers()
    /**
     * Unauthenticated chat is toggle-backed, unlike isChatEnabled, which reads remote config
     * alone.
     */
    override fun isUnauthenticatedChatEnabled(): Boolean = featureToggles.getToggle(UNAUTHENTICATED_CHAT_KEY) ?: remoteConfig.isUnauthenticatedChat()
    override fun isUnifiedPaymentEntryPointEnabled(): Boolean = featureToggles.getToggle(UNIFIED_PAYMENT_ENTRY_POINT_KEY) ?: remoteConfig.isUnifiedPaymentEntryPoint()
    override fun isWelcomePortalWalletLoadEnabled(): Boolean = featureToggles.getToggle(WELCOME_PORTAL_WALLET_LOAD_KEY) ?: remoteConfig.isWelcomePortalWalletLoad()
    override fun isWidgetInTransactionsEnabled(): Boolean = featureToggles.getToggle(WIDGET_IN_TRANSACTIONS_KEY) ?: remoteConfig.isWidgetInTransactions()
    /**
     * The entitlement alone decides, with no remote flag or toggle involved.
     */
    override fun isBillingDateChangeEnabled(): Boolean = userEntitlements.hasBillingDateChange()
    override fun isTermsAndConditionsMoreMenuEnabled(): Boolean = remoteConfig.isTermsAndConditionsMoreMenu()
    override fun isSavedCardsEnabled(): Boolean = featureToggles.getToggle(SAVED_CARDS_KEY) ?: remoteConfig.isSavedCards()
    /**
     * Remote config alone decides, as it does for lost-or-stolen below.
     */
    override fun isViewMyPinEnabled(): Boolean = remoteConfig.isViewMyPin()
    override fun isLostOrStolenEnabled(): Boolean = remoteConfig.isLostOrStolen()
    /**
     * A stored toggle decides whether webview URL history is logged; without one, remote config
     * decides.
     */
    override fun isWebviewUrlHistoryLoggingEnabled(): Boolean = featureToggles.getToggle(LOGGING_WEBVIEW_URL_HISTORY_KEY) ?: remoteConfig.isLoggingWebviewUrlHistory()
    override fun isChatGraphEnabled(): Boolean = featureToggles.getToggle(CHAT_GRAPH_KEY) ?: remoteConfig.isChatGraph()
    override fun isAccountSummaryInComposeEnabled(): Boolean = featureToggles.getToggle(ACCOUNT_SUMMARY_IN_COMPOSE_KEY) ?: remoteConfig.isAccountSummaryInCompose()
    /** A local toggle only: no remote config key carries it, so it is off unless set on the device. */
    override fun isUnstatementedTransactionsEnabled(): Boolean = featureToggles.getToggle(UNSTATEMENTED_TRANSACTIONS_KEY) ?: false
    override fun isUseNewUrlAccountSummaryEnabled(): Boolean = featureToggles.getToggle(USE_NEW_URL_ACCOUNT_SUMMARY_KEY) ?: remoteConfig.isUseNewUrlAccountSummary()
    override fun isPayOnlinePromoBannerEnabled(): Boolean = featureToggles.getToggle(PAY_ONLINE_PROMO_BANNER_KEY) ?: remoteConfig.isPayOnlinePromoBanner()
    override fun isPayOnlineComposeEnabled(): Boolean = featureToggles.getToggle(PAY_ONLINE_COMPOSE_KEY) ?: remoteConfig.isPayOnlineCompose()

    /**
     * All three conditions must hold. isTransferRestricted is called on BrandConfig itself, not on
     * the injected remoteConfig. This differs from isBalanceTransfersEnabled, which is
     * toggle-backed and checks no entitlement or restriction.
     */
    fun isBalanceTransferEnabled(): Boolean = remoteConfig.isBalanceTransfer() && userEntitlements.hasBalanceTransfer() && !BrandConfig.isTransferRestricted()
    /**
     * No toggle is read, so only remote config and the entitlement decide. isPaymentRestricted is
     * the negation of this check.
     */
    fun isMakePaymentEnabled(): Boolean = remoteConfig.isMakePayment() && userEntitlements.hasMakeAPayment()
    /** Paying by card is a way of making a payment: the customer needs that entitlement. */
    fun isPayByCardAllowed(): Boolean = userEntitlements.hasMakeAPayment()
    /** The pay tab offers the whole pay-online flow where faster payments are on. */
    fun isPayOnlineCompleteEnabled(): Boolean = isElvaRaEnabled()
    /**
     * This is the same three-part gate as isBalanceTransferEnabled, using the money-transfer flag
     * and entitlement. isMoneyTransfersEnabled is the separate toggle-backed check.
     */
    fun isMoneyTransferEnabled(): Boolean = remoteConfig.isMoneyTransfer() && userEntitlements.hasMoneyTransfer() && !BrandConfig.isTransferRestricted()
    /**
     * A stored toggle can turn optional logging on while remote config has it off, or turn it off
     * while remote config has it on.
     */
    override fun isOptionalLoggingEnabled(): Boolean = featureToggles.getToggle(OPTIONAL_LOGGING_KEY) ?: remoteConfig.isOptionalLogging()
    /**
     * GraphQL gates the archive. If GraphQL is false, whether from a stored toggle or from remote
     * config, this returns false and the archive toggle is not read. If GraphQL is true, a stored
     * archive toggle wins; otherwise remote config decides.
     */
    override fun isStatementsArchiveEnabled(): Boolean = isGraphqlEnabled() && (featureToggles.getToggle(STATEMENTS_ARCHIVE_KEY) ?: remoteConfig.isStatementsArchive())
    /**
     * This also gates isStatementsArchiveEnabled, so a toggle stored here can switch the archive
     * off.
     */
    override fun isGraphqlEnabled(): Boolean = featureToggles.getToggle(GRAPHQL_KEY) ?: remoteConfig.isGraphql()

    /**
     * These strings are the SharedPreferences keys of the toggle store. Renaming one leaves values
     * stored under the old key unread: getToggle returns null for the new key, and the check falls
     * back to remote config.
     */
    private companion object {
        const val PAYMENT_CALCULATOR_FULL_DETAILS_KEY = "dev_payment_calculator_full_details"
        const val ACCOUNT_SUMMARY_IN_COMPOSE_KEY = "prod_account_summary_in_compose"
        const val UNSTATEMENTED_TRANSACTIONS_KEY = "prod_account_summary_unstatemented_transactions"
        // The dev_ and prod_ prefixes are only part of the stored string, and the code here treats
        // both kinds of key alike.
        const val ACQUISITION_BFF_KEY = "dev_acquisition_bff"
        const val ACS_NEW_LABEL_KEY = "prod_acs_new_label"
        const val ALERTS_NOTIFICATIONS_IN_COMPOSE_KEY = "dev_alerts_notifications_in_compose"
        const val BALANCE_PROMINENCE_KEY = "prod_make_a_payment_current_balance_prominence"
        const val BALANCE_TRANSFERS_KEY = "prod_balance_transfers"
        const val CALLSIGN_KEY = "prod_is_callsign_enabled"
        const val CARD_DETAILS_IN_APP_KEY = "prod_card_details_in_app"
        const val CARD_DETAILS_IN_APP_PROMO_KEY = "prod_card_details_in_app_promo"
        const val CARD_NAME_OPTIONS_KEY = "prod_card_name_options"
        const val CHAT_GRAPH_KEY = "prod_chat_graph"
        const val CHECKOUT_LOGGING_KEY = "prod_logging_checkout"
        const val RETAILER_REWARDS_KEY = "prod_city_chic_rewards"
        const val CREDIT_COACH_KEY = "prod_credit_coach"
        const val CREDIT_COACH_GRAPH_KEY = "prod_credit_coach_graph"
        const val CREDIT_COACH_HUB_KEY = "prod_credit_coach_hub"
        const val CREDIT_COACH_REPAYMENT_CALCULATOR_KEY = "prod_credit_coach_repayment_calculator"
        const val CREDIT_COACH_REPORT_KEY = "prod_credit_coach_report"
        const val CREDIT_COACH_SCORE_SIMULATOR_KEY = "prod_credit_coach_score_simulator"
        const val CREDIT_COACH_STEPS_KEY = "prod_credit_coach_steps"
        const val CREDIT_REFUND_BANNER_KEY = "prod_show_credit_refund_banner"
        const val CURRENCY_CALCULATOR_KEY = "prod_currencycalculator"
        const val DIGITAL_WALLET_LOAD_INSTANT_SPEND_KEY = "prod_digital_wallet_load_instant_spend"
        const val DIRECT_DEBIT_DEPRECATE_PAYMENT_DUE_DATE_KEY = "prod_direct_debit_deprecate_payment_due_date"
        const val DIRECT_DEBIT_GRAPH_KEY = "prod_direct_debit_graph"
        const val EMERGENCY_BANNER_KEY = "prod_show_emergency_banner"
        const val FASTER_PAYMENTS_KEY = "prod_faster_payments"
        const val GRAPHQL_KEY = "prod_graphql"
        const val INSTALMENT_PLANS_KEY = "prod_instalment_plans"
        const val INTEREST_RELIEF_KEY = "dev_interest_relief"
        const val LOGGING_WEBVIEW_URL_HISTORY_KEY = "prod_logging_webview_url_history"
        const val MAINTENANCE_KEY = "prod_maintenance"
        const val MONEY_TRANSFERS_KEY = "prod_money_transfers"
        const val MORE_MENU_IN_COMPOSE_KEY = "dev_more_menu_in_compose"
        const val MORE_MENU_TILE_KEY = "dev_more_menu_tile"
        const val NATIVE_CARD_ACTIVATION_KEY = "prod_native_card_activation"
        const val NATIVE_INSTALMENT_PLANS_KEY = "prod_native_instalment_plans"
        const val NATIVE_PAYMENTS_KEY = "prod_native_payments"
        const val OFFERS_AND_DISCOUNT_KEY = "prod_offers_and_discounts"
        // Keys are matched exactly, so this mixed-case key must be written just as it appears
        // here.
        const val OPTIONAL_LOGGING_KEY = "dev_KeyOptionalLogging"
        const val PAY_BY_CARD_KEY = "prod_pay_by_card"
        const val PAY_ONLINE_COMPOSE_KEY = "dev_pay_online_compose"
        const val PAY_ONLINE_PROMO_BANNER_KEY = "dev_key_pay_online_promo_banner"
        const val PAYONLINE_APP_RATING_KEY = "prod_payonline_apprating"
        const val PERSONAL_LOAN_KEY = "prod_personal_loan"
        const val PLUM_MORE_MENU_EP_KEY = "prod_plum_more_menu_ep"
        const val PSD2_AUTH_SPEND_KEY = "dev_key_psd2_auth_spend"
        const val PSD2_SPEND_AUTH_IN_COMPOSE_KEY = "prod_psd2_spend_auth_in_compose"
        const val SAVED_CARDS_KEY = "prod_saved_cards"
        const val STATEMENTS_ARCHIVE_KEY = "prod_statements_archive"
        const val TRANSACTION_AUTH_REDIRECT_KEY = "prod_transaction_auth_redirect"
        const val TRANSACTION_DISPUTE_KEY = "prod_transaction_dispute"
        const val TRANSACTIONS_DOMAIN_API_KEY = "prod_transactions_domain_api"
        const val TRUSTED_RETAILERS_KEY = "dev_key_trusted_retailers"
        const val UNAUTHENTICATED_CHAT_KEY = "dev_key_unauthenticated_chat"
        const val UNIFIED_PAYMENT_ENTRY_POINT_KEY = "prod_unified_payment_entry_point"
        const val USE_NEW_URL_ACCOUNT_SUMMARY_KEY = "dev_use_new_url_account_summary"
        const val WELCOME_PORTAL_WALLET_LOAD_KEY = "dev_welcome_portal_wallet_load"
        const val WIDGET_IN_TRANSACTIONS_KEY = "prod_widget_in_transactions"
    }
}
