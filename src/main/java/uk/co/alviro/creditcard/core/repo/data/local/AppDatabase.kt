package uk.co.alviro.creditcard.core.repo.data.local

import accounts.model.AccountDetails
import accounts.model.AccountSummary
import accounts.model.AccountSummary2
import accounts.model.BannerNotification
import accounts.model.CacheAccountDetails

/**
 * The app's local data: cached account data in the local tables, flags in the preferences and the
 * FCM token in secure storage.
 */
interface AppDatabase {
    fun getCacheAccountDetails(): CacheAccountDetails?
    fun saveCacheAccountDetails(details: CacheAccountDetails)
    suspend fun getFcmToken(): String
    suspend fun clearUserData()
    fun clearAll()
    fun clearAllTables()
    fun clearCachedData()
    fun setPromoInterstitialShown(shown: Boolean)
    fun setInterstitialNotificationShown(shown: Boolean)
    fun isRetailersInterstitialSuppressed(): Boolean
    fun isCreditCoachHidden(): Boolean
    fun getCachedAccountSummary(): AccountSummary?
    fun saveAccountSummary(summary: AccountSummary)
    fun getCachedAccountSummary2(): AccountSummary2?
    fun saveAccountSummary2(summary: AccountSummary2)
    fun getCachedAccountFullDetails(): AccountDetails?
    fun saveAccountFullDetails(details: AccountDetails)
    fun clearSpendingCap()
    fun getCachedBanners(): List<BannerNotification>?
    fun saveBanners(banners: List<BannerNotification>)
    /** The app's flags and counters, which outlive a log-out. */
    fun getPreferences(): AppPreferences
    /** A value kept in the local tables under key (null once they are cleared). */
    fun getValue(key: String): String?
    fun saveValue(key: String, value: String)
}
