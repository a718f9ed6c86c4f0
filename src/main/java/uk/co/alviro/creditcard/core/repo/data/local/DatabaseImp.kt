package uk.co.alviro.creditcard.core.repo.data.local

import accounts.model.CacheAccountDetails
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class DatabaseImp(
    private val prefsStorage: AppPreferences,
    private val externalStorage: ExternalStorage,
    private val secureStorage: SecureStorageManager
) : AppDatabase {
    private val accountDetailsAdapter =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(CacheAccountDetails::class.java)

    override fun getCacheAccountDetails(): CacheAccountDetails? =
        externalStorage.get(ACCOUNT_DETAILS_KEY)?.let { accountDetailsAdapter.fromJson(it) }

    override fun saveCacheAccountDetails(details: CacheAccountDetails) {
        externalStorage.put(ACCOUNT_DETAILS_KEY, accountDetailsAdapter.toJson(details))
    }

    override suspend fun getFcmToken(): String = secureStorage.getString(FCM_TOKEN_KEY).orEmpty()

    /** Logging out wipes the local tables and secure storage; the preferences stay. */
    override suspend fun clearUserData() {
        clearAllTables()
        secureStorage.clear()
    }

    override fun clearAll() = clearAllTables()

    override fun clearAllTables() = externalStorage.clear()

    override fun clearCachedData() = clearAllTables()

    override fun setPromoInterstitialShown(shown: Boolean) =
        prefsStorage.setCardDetailsPromoInterstitialShown(shown)

    override fun setInterstitialNotificationShown(shown: Boolean) =
        prefsStorage.setHasSeenOffersAndDiscountsInterstitial(shown)

    override fun isRetailersInterstitialSuppressed(): Boolean =
        prefsStorage.hasSeenOffersAndDiscountsInterstitial()

    override fun isCreditCoachHidden(): Boolean = prefsStorage.hasSeenCreditCoachSteps()

    private companion object {
        const val ACCOUNT_DETAILS_KEY = "accountDetails"
        const val FCM_TOKEN_KEY = "fcmToken"
    }
}
