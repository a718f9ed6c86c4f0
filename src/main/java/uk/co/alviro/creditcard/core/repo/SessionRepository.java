/*
 * Session control: lock, login and biometric flags, attempt count, session state, and a Flow of
 * updates. setTimeoutEnabled, refreshSession and logOut are the only suspend methods.
 */
package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SessionRepository {
   void setPinEnabled(boolean enabled);

   boolean isLocked();

   void setAutoLogin(boolean enabled);

   int getAttemptCount();

   void startSession();

   Object setTimeoutEnabled(boolean enabled, Continuation continuation);

   void setBiometricLock(boolean enabled);

   Object refreshSession(Continuation continuation);

   SessionState getSessionState();

   Object logOut(Continuation continuation);

   Flow getUpdatesFlow();

   void setSessionState(SessionState sessionState);

   void resetSession();
}
