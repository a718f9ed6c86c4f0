/*
 * Backs AppDatabase with four stores: the SQLite cache table holds the JSON account details and
 * any keyed value, secure storage holds the FCM token, the preferences hold the interstitial and
 * Credit Coach flags, and volatile in-memory fields hold the summaries, full details and banners.
 * The clear methods differ only in reach. clearAllTables, clearAll and clearCachedData empty the
 * table and the memory fields, and clearUserData also empties secure storage. Nothing here clears
 * the preferences.
 */
package uk.co.alviro.creditcard.core.repo.data.local

import accounts.model.AccountDetails
import accounts.model.AccountSummary
import accounts.model.AccountSummary2
import accounts.model.BannerNotification
import accounts.model.CacheAccountDetails
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class DatabaseImp(
    private val prefsStorage: AppPreferences,
    private val externalStorage: ExternalStorage,
    private val secureStorage: SecureStorageManager
) : AppDatabase {
    /**
     * One reflective Kotlin adapter serves both reads and writes, so stored JSON parses back into
     * the same class.
     */
    private val accountDetailsAdapter =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(CacheAccountDetails::class.java)

    /**
     * A missing row gives null without any parsing.
     */
    override fun getCacheAccountDetails(): CacheAccountDetails? =
        externalStorage.get(ACCOUNT_DETAILS_KEY)?.let { accountDetailsAdapter.fromJson(it) }

    override fun saveCacheAccountDetails(details: CacheAccountDetails) {
        externalStorage.put(ACCOUNT_DETAILS_KEY, accountDetailsAdapter.toJson(details))
    }

    /**
     * A missing token comes back as an empty string rather than null.
     */
    override suspend fun getFcmToken(): String = secureStorage.getString(FCM_TOKEN_KEY).orEmpty()

    /** Logging out wipes the local tables and secure storage; the preferences stay. */
    override suspend fun clearUserData() {
        clearAllTables()
        secureStorage.clear()
    }

    override fun clearAll() = clearAllTables()

    override fun clearAllTables() {
        // Deletes every row, including values saved through saveValue, such as the payment id that
        // ElvaRaRepositoryImpl keeps.
        externalStorage.clear()
        // Nulling these fields makes the next getCached calls return null until new answers are
        // saved.
        accountSummary = null
        accountSummary2 = null
        accountFullDetails = null
        banners = null
    }

    override fun clearCachedData() = clearAllTables()

    override fun setPromoInterstitialShown(shown: Boolean) =
        prefsStorage.setCardDetailsPromoInterstitialShown(shown)

    /**
     * Writes the offers-and-discounts flag that isRetailersInterstitialSuppressed reads back.
     */
    override fun setInterstitialNotificationShown(shown: Boolean) =
        prefsStorage.setHasSeenOffersAndDiscountsInterstitial(shown)

    override fun isRetailersInterstitialSuppressed(): Boolean =
        prefsStorage.hasSeenOffersAndDiscountsInterstitial()

    override fun isCreditCoachHidden(): Boolean = prefsStorage.hasSeenCreditCoachSteps()

    // The account models and banners are held for the process's life only: they are rebuilt from
    // the server's answers, which the account-details table above outlives.
    @Volatile private var accountSummary: AccountSummary? = null
    @Volatile private var accountSummary2: AccountSummary2? = null
    @Volatile private var accountFullDetails: AccountDetails? = null
    @Volatile private var banners: List<BannerNotification>? = null

    override fun getCachedAccountSummary() = accountSummary

    override fun saveAccountSummary(summary: AccountSummary) { accountSummary = summary }

    override fun getCachedAccountSummary2() = accountSummary2

    override fun saveAccountSummary2(summary: AccountSummary2) { accountSummary2 = summary }

    override fun getCachedAccountFullDetails() = accountFullDetails

    override fun saveAccountFullDetails(details: AccountDetails) { accountFullDetails = details }

    /** A new spending cap makes the cached summaries, which show the old one, stale. */
    override fun clearSpendingCap() {
        // The full details and banners stay cached.
        accountSummary = null
        accountSummary2 = null
    }

    override fun getCachedBanners() = banners

    override fun saveBanners(banners: List<BannerNotification>) { this.banners = banners }

    /**
     * Hands out the same preferences object the instance was built with.
     */
    override fun getPreferences() = prefsStorage

    /**
     * Shares the cache table with the account details, so a caller passing "accountDetails" as the
     * key reads or overwrites that JSON.
     */
    override fun getValue(key: String): String? = externalStorage.get(key)

    override fun saveValue(key: String, value: String) = externalStorage.put(key, value)

    private companion object {
        const val ACCOUNT_DETAILS_KEY = "accountDetails"
        const val FCM_TOKEN_KEY = "fcmToken"
    }
}
