/*
 * Local preference and session state: feature flags, counters and timestamps, onboarding and lock
 * state, and several clearing operations. Only loadSessionToken and saveEncryptedBlob suspend;
 * every other method returns directly.
 */
package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

public interface PreferencesStore {
   void setAnalyticsEnabled(boolean enabled);

   int getRetryCount();

   void setBiometricsEnabled(boolean enabled);

   boolean isFirstLaunch();

   void clearPreferences();

   void clearCache();

   void setNotificationsEnabled(boolean enabled);

   void setTimeoutMillis(long timeoutMillis);

   void resetCounters();

   void markOnboarded();

   void setDarkMode(boolean enabled);

   Object loadSessionToken(Continuation continuation);

   boolean isOnboardingComplete();

   boolean isAuthenticated();

   void lockSession();

   long getLastSyncTime();

   void clearSession();

   /**
    * Stores raw bytes under a string key and suspends until the write completes.
    */
   Object saveEncryptedBlob(String key, byte[] data, Continuation continuation);

   void unlockSession();

   void clearAll();
}
