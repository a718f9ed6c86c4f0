package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.os.CancellationSignal;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.NoSuchPaddingException;


/**
 * Provides the biometric key and reports the biometric results to a listener.
 */
public class BiometricKeyManager implements BiometricHandler {

    /** The android context */
    @NonNull
    final Context context;

    /** Provides the biometric key */
    @NonNull
    final BiometricKeyStore keyStore;

    /** Listener to update the biometric result */
    @Nullable
    private BiometricHandler.Listener callback;

    private int state;

    private boolean cancelled;

    @Nullable
    private CancellationSignal cancellationSignal;

    @Nullable
    private BiometricHandler.AuthenticationCallback cipher;

    @Override
    @Nullable
    public final BiometricPrompt.CryptoObject getCryptoObject() {
        try {
            BiometricPrompt.CryptoObject holder = keyStore.getCryptoObject();

            if (holder != null) {
                return holder;
            } else if (callback != null) {
                callback.onBiometricError();
            }
        } catch (NoSuchAlgorithmException | IOException | UnrecoverableKeyException
                | KeyStoreException | CertificateException e) {
            if (callback != null) {
                callback.onBiometricError();
            }
        } catch (InvalidKeyException | NoSuchPaddingException e) {
            if (callback != null) {
                callback.onKeyInvalidated();
            }
        }

        return null;
    }

    @Override
    public final void setListener(@Nullable BiometricHandler.Listener aListener) {
        this.callback = aListener;
    }

    @Override
    public final void onAuthenticationSucceeded() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public final void onAuthenticationError(Integer aErrorCode, String aErrorMessage) {
        // Error codes reported by the biometric prompt
        switch (aErrorCode) {
            case 7:
            case 9:
                LOCKED_OUT.postValue(Boolean.TRUE);
                break;
            case 5:
            case 10:
            case 13:
                if (callback != null) {
                    callback.onCancelled();
                }
                break;
            default:
                if (callback != null) {
                    callback.onBiometricError();
                }
        }
    }

    @NonNull
    private BiometricData biometricData = ServiceLocator.getInstance().getBiometricData();

    public BiometricKeyManager(@NonNull BiometricKeyStore aKeyStore, @NonNull Context aContext) {
        this.context = aContext;
        this.keyStore = aKeyStore;
    }

    /**
     * Get biometric Key
     *
     * @return The crypto object holding the key
     * @throws KeyUnavailableException
     *         If the key is unavailable.
     * @throws KeyChangedException
     *         If the key has changed
     * @throws KeyAccessException
     *         If the key could not be accessed.
     */
    @Nullable
    private BiometricPrompt.CryptoObject getBiometricKey()
            throws KeyChangedException, KeyUnavailableException, KeyAccessException {

        try {
            BiometricPrompt.CryptoObject holder = keyStore.getCryptoObject();

            if (holder != null) {
                return holder;
            } else {
                if (callback != null) {
                    callback.onBiometricError();
                }

                throw new KeyUnavailableException("Biometric key cannot be retrieved, shouldn't happen");
            }
        } catch (NoSuchAlgorithmException | IOException | UnrecoverableKeyException
                | KeyStoreException | CertificateException e) {
            if (callback != null) {
                callback.onBiometricError();
            }

            throw new KeyAccessException(e.getMessage(), e);
        } catch (InvalidKeyException | NoSuchPaddingException e) {
            if (callback != null) {
                callback.onKeyInvalidated();
            }

            throw new KeyChangedException("Biometric changed, new key needs to be created", e);
        }
    }

    /**
     * Check the biometric status and return the result
     *
     * @return 1 if the biometric key is available, 2 if it cannot be retrieved,
     *         3 if the biometric authentication is not available
     */
    public final int checkBiometricStatus() {
        BiometricManager biometricManager = BiometricManager.from(context);

        if (biometricManager.canAuthenticate(15) == 0) {
            try {
                getBiometricKey();

                return 1;

            } catch (KeyUnavailableException | KeyAccessException | KeyChangedException e) {
                return 2;
            }
        } else {
            return 3;
        }
    }

    /**
     * Thrown when a key needs to be regenerated, e.g. since the biometric is changed
     */
    public static final class KeyChangedException extends Exception {

        public KeyChangedException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Thrown when a key cannot be retrieved.
     */
    public static final class KeyUnavailableException extends Exception {

        public KeyUnavailableException(String message) {
            super(message);
        }
    }

    /**
     * Thrown when we could not access the key.
     */
    public static final class KeyAccessException extends Exception {

        public KeyAccessException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
