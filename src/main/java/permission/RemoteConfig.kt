/*
 * Declares the app's remote configuration: flag loading, page addresses built from keys,
 * environment details and brand-level Boolean flags. Several defaults are aliases: getString and
 * getUrl forward to buildUrl, getSettings forwards to getEnvDetails, and creditHubUrl and
 * instalmentPlansUrl call buildUrl with fixed keys. webViewHeaders defaults to null, which means
 * no extra headers. An implementation supplies the rest, including how a key becomes an address.
 */
package permission

import accounts.model.EnvDetails
import accounts.model.MobileFeatures

/** Implemented by BrandConfig. */
interface RemoteConfig {
    /**
     * Loads the flags. Whether applyServerFlags must come after this call depends on the
     * implementation.
     */
    fun initFlags()
    /**
     * Takes the server's MobileFeatures and applies them to the flags that the is* methods report.
     */
    fun applyServerFlags(serverFlags: MobileFeatures)
    val brandSlug: String
    val privacyPolicyUrl: String
    val websiteUrl: String
    val howToApplyUrl: String
    val loginUrl: String
    val blackhorseUrl: String
    val buildingBetterCreditUrl: String
    val faqsUrl: String
    /** The Credit Coach hub's web page. */
    fun creditHubUrl(): String = buildUrl("credit_coach")
    val creditScoreFaqUrl: String
    /** The instalment plans' web page (their FAQs). */
    fun instalmentPlansUrl(): String = buildUrl("payment_plans")
    /**
     * The single source for key-based addresses: creditHubUrl() is buildUrl("credit_coach"), and
     * instalmentPlansUrl() is buildUrl("payment_plans"). Changing how keys resolve here changes
     * all four aliases at once.
     */
    fun buildUrl(key: String): String
    /** The pay tab's name for [buildUrl]: the address of a page named by its key. */
    fun getString(key: String): String = buildUrl(key)
    /** The More menu's name for [buildUrl]. */
    fun getUrl(key: String): String = buildUrl(key)
    /**
     * Takes an address rather than a key, unlike buildUrl.
     */
    fun resolveUrl(url: String): String
    fun getEnvironmentId(): String
    fun getHost(): String
    fun getBaseUrl(): String
    fun getLowercaseBrand(): String
    fun getNewPayMessage(): String
    fun getPayPlusMessage(): String
    fun getPersonalMessage(): String
    fun getAccountSummaryUrl(): String
    fun getAccountSettingsUrl(): String
    /**
     * The only String getter here that may return null, so callers must handle a missing query.
     */
    fun getQuery(): String?
    fun getEnvDetails(): EnvDetails
    /** The More menu's name for [getEnvDetails]. */
    fun getSettings(): EnvDetails = getEnvDetails()
    /**
     * May return null. Unlike getEnvDetails, it gives a loosely typed map.
     */
    fun getSettingsMap(): Map<String, Any>?
    /** Extra headers a web page loads with, over the auth headers; this config sets none. */
    fun webViewHeaders(): Map<String, String>? = null
    /**
     * The brand-level Boolean flags start here. Their names carry no Enabled suffix, and each is
     * answered by the implementation.
     */
    fun isPayOnlineAppRating(): Boolean
    fun isAcsNewLabel(): Boolean
    fun isAcquisitionBff(): Boolean
    fun isCallsignEnabled(): Boolean
    fun isMaintenance(): Boolean
    fun isOffersAndDiscounts(): Boolean
    fun isCityChicRewards(): Boolean
    fun isCardDetailsInApp(): Boolean
    fun isCardDetailsInAppPromo(): Boolean
    fun isMoneyTransfers(): Boolean
    fun isBalanceTransfers(): Boolean
    fun isNativeInstalmentPlans(): Boolean
    fun isUnifiedPaymentEntryPoint(): Boolean
    fun isObleZa(): Boolean
    fun isInstalmentPlans(): Boolean
    fun isTorroTra(): Boolean
    fun isManageDirectDebit(): Boolean
    fun isLoggingCheckout(): Boolean
    fun isNativePayments(): Boolean
    fun isPsd2SpendAuthInCompose(): Boolean
    fun isStatementsArchive(): Boolean
    fun isTransactionDispute(): Boolean
    fun isAccountSummaryInCompose(): Boolean
    fun isTransactionsDomainApi(): Boolean
    fun isCurrencyCalculator(): Boolean
    fun isPersonalLoan(): Boolean
    fun isCreditCoachHub(): Boolean
    fun isCreditCoachReport(): Boolean
    fun isCreditCoachScoreSimulator(): Boolean
    fun isCreditCoachRepaymentCalculator(): Boolean
    fun isCreditCoachSteps(): Boolean
    fun isDirectDebitDeprecatePaymentDueDate(): Boolean
    fun isWelcomePortalWalletLoad(): Boolean
    fun isWidgetInTransactions(): Boolean
    fun isCustomPaymentRequestedText(): Boolean
    fun isShowCreditRefundBanner(): Boolean
    fun isShowEmergencyBanner(): Boolean
    fun isMakeAPaymentCurrentBalanceProminence(): Boolean
    fun isMoreMenuInCompose(): Boolean
    fun isMoreMenuTile(): Boolean
    fun isPlumMoreMenuEnabled(): Boolean
    fun isPayByCard(): Boolean
    fun isAlertsNotificationsInCompose(): Boolean
    fun isFraudMoreMenu(): Boolean
    fun isTermsAndConditionsMoreMenu(): Boolean
    fun isTransactionAuthRedirect(): Boolean
}
