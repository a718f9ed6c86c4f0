/*
 * Computes a colon-separated, uppercase hex SHA-1 fingerprint of a named package's signing
 * certificate, read through PackageManager with GET_SIGNATURES. An empty signature array, or a
 * hash that CryptoUtils.getId flags, ends in GeneralSecurityException. An unknown package surfaces
 * as NameNotFoundException from getPackageInfo.
 */
package com.lannono.sdk.internal;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.NonNull;

import com.lannono.util.HexConverter;
import com.lannono.util.MessageDigestAlgorithm;

import java.security.GeneralSecurityException;

public final class PackageSignatureHasher implements CertificateHashSource {

    @NonNull
    private final String packageName;
    @NonNull
    private final PackageManager packageManager;

    public PackageSignatureHasher(
            @NonNull final String packageName,
            @NonNull final PackageManager packageManager) {
        this.packageName = packageName;
        this.packageManager = packageManager;
    }

    @Override
    @NonNull
    public final String getCertificateHash()
            throws PackageManager.NameNotFoundException, GeneralSecurityException {
        Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;

        if (signatures.length == 0) {
            throw new GeneralSecurityException("Could not load package info signatures. Failed loading Crypto Lib.");
        }

        CryptoUtils.getDisplayValue();
        // Only signatures[0] is hashed, and any further signers are ignored.
        String certificateHash = new HexConverter(HexConverter.OutputCase.UPPERCASE, Character.valueOf(':'))
                .encode(CryptoUtils.getDisplayValue(MessageDigestAlgorithm.SHA1)
                        .digest(signatures[0].toByteArray()));

        if (CryptoUtils.getId((CharSequence) certificateHash)) {
            throw new GeneralSecurityException("Could not load certificate hash. Failed loading Crypto Lib.");
        } else {
            return certificateHash;
        }
    }
}
