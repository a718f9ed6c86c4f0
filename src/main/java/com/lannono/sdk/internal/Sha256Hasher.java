package com.lannono.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Provides the key alias and key parameters for a {@code SHA-256} implementation.
 */
public interface Sha256Hasher {
	/**
	 * Indicates whether the device has a StrongBox keystore or not.
	 *
	 * @param context used to access the package manager
	 * @return {@code true} if the device has a StrongBox keystore, {@code false} otherwise
	 */
	static boolean hasStrongBox(@NonNull final Context context) {
		// Checked only after the version test in create, because of the short-circuit.
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE);
	}

	@NonNull
	static Sha256Hasher create(@NonNull final Context context, @NonNull final DeviceApiLevel requirementData) {
		// StrongBox needs sdkVersion 28 or above plus the hardware feature. Otherwise 23 or above
		// gets the keystore hasher, and anything older gets the legacy one. For example, 26
		// without StrongBox gets KeyStoreSha256Hasher.
		return requirementData.value >= Build.VERSION_CODES.P && hasStrongBox(context)
			? new StrongBoxSpecFactory()
			: (requirementData.value >= Build.VERSION_CODES.M)
				? new EcKeyParameterProvider()
				: new LegacyKeyPairSpecFactory(context);
	}

	/**
	 * Returns the name/alias to use for this implementation of {@code SHA-256}.
	 *
	 * @return the key alias
	 */
	@NonNull
	String getName();

	/**
	 * @return the {@link AlgorithmParameterSpec} to use for this implementation of {@code SHA-256}
	 */
	@NonNull
	AlgorithmParameterSpec getParameterSpec(@NonNull String alias);
}
