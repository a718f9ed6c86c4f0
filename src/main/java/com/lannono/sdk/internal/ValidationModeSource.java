/*
 * Supplies a validation mode string. Its source may fail with a missing package or a security
 * error, which the caller has to handle.
 */
package com.lannono.sdk.internal;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.security.GeneralSecurityException;

public interface ValidationModeSource {

	@NonNull
	String getMode() throws PackageManager.NameNotFoundException, GeneralSecurityException;

}
