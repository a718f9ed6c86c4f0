/*
 * Declares the app's feature flags as Boolean queries, each answered by the implementing class. A
 * few default methods are aliases that forward to an abstract flag, so that screens can use their
 * own names for it. canShowCardDetailsPromo combines two flags with a short-circuit and. An
 * implementation needs to override only the abstract methods. Overriding a default changes that
 * alias alone, and the alias then stops matching the flag it was meant to mirror.
 */
package permission

/** Implemented by FeatureFlagRepository. */
interface PermissionsProvider {
    /**
     * Each abstract method is one flag, with no default. The caller gets whatever the
     * implementation returns, and nothing here caches the value.
     */
    fun isAlertsNotificationsInComposeEnabled(): Boolean
    fun isBalanceProminenceEnabled(): Boolean
    /**
     * Backs hasBalanceTransferAccess, so the two always return the same value unless the alias is
     * overridden.
     */
    fun isBalanceTransfersEnabled(): Boolean
    /** The card screen's names for the balance-transfer, money-transfer and offers-and-discounts flags. */
    fun hasBalanceTransferAccess(): Boolean = isBalanceTransfersEnabled()
    /**
     * Forwards to isMoneyTransfersEnabled, so the money-transfer flag has a second name for the
     * card screen.
     */
    fun hasMoneyTransferAccess(): Boolean = isMoneyTransfersEnabled()
    /**
     * Forwards to isOffersAndDiscountsEnabled, as canShowRetailersDiscounts also does, so this one
     * flag drives both names.
     */
    fun hasRetailersDiscountsAccess(): Boolean = isOffersAndDiscountsEnabled()
    fun isCallsignEnabled(): Boolean
    /**
     * Needed by canShowCardDetailsPromo together with the promo flag below. If this returns false,
     * the promo check short-circuits and isCardDetailsInAppPromoEnabled is not called.
     */
    fun isCardDetailsInAppEnabled(): Boolean
    /**
     * With card details enabled (true) and this flag false, canShowCardDetailsPromo returns false.
     * The promo shows only when both flags are true.
     */
    fun isCardDetailsInAppPromoEnabled(): Boolean
    /** The post-sign-in promotion of the card's details in the app. */
    fun canShowCardDetailsPromo(): Boolean = isCardDetailsInAppEnabled() && isCardDetailsInAppPromoEnabled()
    /** The post-sign-in offers and discounts interstitial. */
    fun canShowRetailersDiscounts(): Boolean = isOffersAndDiscountsEnabled()
    fun isObleZaEnabled(): Boolean
    fun isCheckoutLoggingEnabled(): Boolean
    fun isAccountSettingsEnabled(): Boolean
    fun isRetailerRewardsEnabled(): Boolean
    fun isCardActivationEnabled(): Boolean
    fun isNativeCardActivationEnabled(): Boolean
    fun isCreditLimitIncreaseTabEnabled(): Boolean
    fun isCreditCoachEnabled(): Boolean
    fun isCreditCoachGraphEnabled(): Boolean
    fun isCreditCoachHubEnabled(): Boolean
    fun isCreditCoachReportEnabled(): Boolean
    fun isCreditCoachRepaymentCalculatorEnabled(): Boolean
    fun isCreditCoachScoreSimulatorEnabled(): Boolean
    fun isCreditCoachStepsEnabled(): Boolean
    fun isCreditRefundBannerEnabled(): Boolean
    fun isCurrencyCalculatorEnabled(): Boolean
    fun isDigitalWalletLoadInstantSpendEnabled(): Boolean
    fun isDirectDebitDeprecatePaymentDueDateEnabled(): Boolean
    fun isDirectDebitGraphEnabled(): Boolean
    fun isEmergencyBannerEnabled(): Boolean
    fun isRewardRedeemTermsEnabled(): Boolean
    fun isElvaRaEnabled(): Boolean
    fun isPayByCardEnabled(): Boolean
    /** Whether the customer may not make payments in the app (the faster payment's confirmation then shows no limit warning). */
    fun isPaymentRestricted(): Boolean
    fun isEOffersEnabled(): Boolean
    fun isAcsNewLabelEnabled(): Boolean
    fun isAdditionalCardholdersEnabled(): Boolean
    fun isAcquisitionBffEnabled(): Boolean
    fun isMyRewardsEnabled(): Boolean
    fun isFaqsEnabled(): Boolean
    fun isFraudMoreMenuEnabled(): Boolean
    fun isRewardTermsEnabled(): Boolean
    fun isGooglePayEnabled(): Boolean
    fun isChatEnabled(): Boolean
    fun isRewardsMenuEnabled(): Boolean
    fun isInstalmentPlansEnabled(): Boolean
    fun isTorroTraEnabled(): Boolean
    fun isDirectDebitAllowed(): Boolean
    fun canShowDirectDebitNotice(): Boolean
    /**
     * Read by hasRetailersDiscountsAccess and canShowRetailersDiscounts alike, so switching it off
     * turns both off.
     */
    fun isOffersAndDiscountsEnabled(): Boolean
    fun isMaintenanceEnabled(): Boolean
    /**
     * Read by hasMoneyTransferAccess.
     */
    fun isMoneyTransfersEnabled(): Boolean
    fun isNativePaymentsEnabled(): Boolean
    fun isNativeInstalmentPlansEnabled(): Boolean
    fun isPayOnlineAppRatingEnabled(): Boolean
    fun isPlumMoreMenuEpEnabled(): Boolean
    fun isMoreMenuInComposeEnabled(): Boolean
    /**
     * Read by isTilesEnabled, the More menu's alias for this flag.
     */
    fun isMoreMenuTileEnabled(): Boolean
    /** The More menu's name for [isMoreMenuTileEnabled]. */
    fun isTilesEnabled(): Boolean = isMoreMenuTileEnabled()
    fun isPersonalLoanEnabled(): Boolean
    fun isPsd2AuthSpendEnabled(): Boolean
    fun isPsd2SpendAuthInComposeEnabled(): Boolean
    fun isTransactionAuthRedirectEnabled(): Boolean
    fun isTransactionDisputeEnabled(): Boolean
    fun isTransactionsDomainApiEnabled(): Boolean
    fun isTrustedRetailersEnabled(): Boolean
    fun isUnauthenticatedChatEnabled(): Boolean
    fun isUnifiedPaymentEntryPointEnabled(): Boolean
    fun isWelcomePortalWalletLoadEnabled(): Boolean
    fun isWidgetInTransactionsEnabled(): Boolean
    fun isBillingDateChangeEnabled(): Boolean
    fun isTermsAndConditionsMoreMenuEnabled(): Boolean
    fun isSavedCardsEnabled(): Boolean
    fun isViewMyPinEnabled(): Boolean
    fun isLostOrStolenEnabled(): Boolean
    fun isWebviewUrlHistoryLoggingEnabled(): Boolean
    fun isChatGraphEnabled(): Boolean
    fun isAccountSummaryInComposeEnabled(): Boolean
    fun isUseNewUrlAccountSummaryEnabled(): Boolean
    fun isPayOnlinePromoBannerEnabled(): Boolean
    fun isPayOnlineComposeEnabled(): Boolean
    fun isOptionalLoggingEnabled(): Boolean
    fun isStatementsArchiveEnabled(): Boolean
    fun isGraphqlEnabled(): Boolean
    /** Whether the account summary lists the un-statemented transactions in place of the paged list. */
    fun isUnstatementedTransactionsEnabled(): Boolean
}
