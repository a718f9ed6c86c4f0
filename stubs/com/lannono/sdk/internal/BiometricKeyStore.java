package com.lannono.sdk.internal;

import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.NoSuchPaddingException;

/**
 * Stand-in for the Callsign SDK's biometric key store (vendor code that can't be had): the crypto
 * object over the biometric key that BiometricKeyManager reads, null when there is none.
 */
public interface BiometricKeyStore {
    @Nullable
    BiometricPrompt.CryptoObject getCryptoObject() throws NoSuchAlgorithmException, IOException,
            UnrecoverableKeyException, KeyStoreException, CertificateException, InvalidKeyException,
            NoSuchPaddingException;
}
