package permission

import accounts.model.EnvDetails
import accounts.model.MobileFeatures

/** Implemented by BrandConfig. */
interface RemoteConfig {
    fun initFlags()
    fun applyServerFlags(serverFlags: MobileFeatures)
    val brandSlug: String
    val privacyPolicyUrl: String
    val websiteUrl: String
    val howToApplyUrl: String
    val loginUrl: String
    val blackhorseUrl: String
    val buildingBetterCreditUrl: String
    val faqsUrl: String
    val creditScoreFaqUrl: String
    fun buildUrl(key: String): String
    fun resolveUrl(url: String): String
    fun getEnvironmentId(): String
    fun getHost(): String
    fun getBaseUrl(): String
    fun getLowercaseBrand(): String
    fun getAccountSummaryUrl(): String
    fun getAccountSettingsUrl(): String
    fun getQuery(): String?
    fun getEnvDetails(): EnvDetails
    fun getSettingsMap(): Map<String, Any>?
    fun getIsPayOnlineAppRating(): Boolean
    fun getIsAcsNewLabel(): Boolean
    fun getIsAcquisitionBff(): Boolean
    fun getIsCallsignEnabled(): Boolean
    fun getIsMaintenance(): Boolean
    fun getIsOffersAndDiscounts(): Boolean
    fun getIsCityChicRewards(): Boolean
    fun getIsCardDetailsInApp(): Boolean
    fun getIsCardDetailsInAppPromo(): Boolean
    fun getIsMoneyTransfers(): Boolean
    fun getIsBalanceTransfers(): Boolean
    fun getIsNativeInstalmentPlans(): Boolean
    fun getIsUnifiedPaymentEntryPoint(): Boolean
    fun getIsObleZa(): Boolean
    fun getIsInstalmentPlans(): Boolean
    fun getIsTorroTra(): Boolean
    fun getIsLoggingCheckout(): Boolean
    fun getIsNativePayments(): Boolean
    fun getIsPsd2SpendAuthInCompose(): Boolean
    fun getIsStatementsArchive(): Boolean
    fun getIsTransactionDispute(): Boolean
    fun getIsAccountSummaryInCompose(): Boolean
    fun getIsTransactionsDomainApi(): Boolean
    fun getIsCurrencyCalculator(): Boolean
    fun getIsPersonalLoan(): Boolean
    fun getIsCreditCoachHub(): Boolean
    fun getIsCreditCoachReport(): Boolean
    fun getIsCreditCoachScoreSimulator(): Boolean
    fun getIsCreditCoachRepaymentCalculator(): Boolean
    fun getIsCreditCoachSteps(): Boolean
    fun getIsDirectDebitDeprecatePaymentDueDate(): Boolean
    fun getIsWelcomePortalWalletLoad(): Boolean
    fun getIsWidgetInTransactions(): Boolean
    fun getIsCustomPaymentRequestedText(): Boolean
    fun getIsShowCreditRefundBanner(): Boolean
    fun getIsShowEmergencyBanner(): Boolean
    fun getIsMakeAPaymentCurrentBalanceProminence(): Boolean
    fun getIsMoreMenuInCompose(): Boolean
    fun getIsMoreMenuTile(): Boolean
    fun getIsPlumMoreMenuEnabled(): Boolean
    fun getIsPayByCard(): Boolean
    fun getIsAlertsNotificationsInCompose(): Boolean
    fun getIsFraudMoreMenu(): Boolean
    fun getIsTermsAndConditionsMoreMenu(): Boolean
    fun getIsTransactionAuthRedirect(): Boolean
}
