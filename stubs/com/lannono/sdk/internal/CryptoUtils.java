package com.lannono.sdk.internal;

import android.text.TextUtils;

import com.lannono.util.MessageDigestAlgorithm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the Callsign SDK's helper hub, under the name PackageSignatureHasher gives it (vendor code
 * that can't be had; the first commit's hub, buttonsToHide, holds the SDK's string decoding): its
 * one instance, message digests by algorithm and the empty-text check.
 */
public final class CryptoUtils {
    private static final CryptoUtils INSTANCE = new CryptoUtils();

    private CryptoUtils() {
    }

    public static CryptoUtils getDisplayValue() {
        return INSTANCE;
    }

    public static MessageDigest getDisplayValue(MessageDigestAlgorithm algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm.toString());
    }

    public static boolean getId(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
