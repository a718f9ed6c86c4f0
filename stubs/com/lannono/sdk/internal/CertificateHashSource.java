package com.lannono.sdk.internal;

import android.content.pm.PackageManager;

import java.security.GeneralSecurityException;

/** Stand-in for the Callsign SDK's source of the app's signing certificate hash (vendor code that can't be had). */
public interface CertificateHashSource {
    String getCertificateHash() throws PackageManager.NameNotFoundException, GeneralSecurityException;
}
