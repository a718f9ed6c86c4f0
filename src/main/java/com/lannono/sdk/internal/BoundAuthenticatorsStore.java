/*
 * Opens an encrypted SharedPreferences file named boundAuthenticators and exposes it through a
 * public field. The file is protected by an AES-256-GCM master key kept in the Android keystore.
 * Preference keys are encrypted with AES-256-SIV and values with AES-256-GCM.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class BoundAuthenticatorsStore
{
    /**
     * Stays null when creating the key or the encrypted file fails, so every reader has to check
     * for null before use.
     */
    @Nullable
    public SharedPreferences preferences;

    public BoundAuthenticatorsStore(@NonNull final Context context)
    {
        try
        {
            // MasterKey.Builder reuses the keystore key under this alias if it already exists, or
            // creates it otherwise.
            final MasterKey.Builder secret = new MasterKey.Builder(context, "_androidx_security_master_key_");
            secret.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            MasterKey secretKey = secret.build();
            preferences = EncryptedSharedPreferences.create(context, "boundAuthenticators",
                secretKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        }
        catch (GeneralSecurityException | IllegalArgumentException | IOException ex)
        {
            // On any of the caught failures, the data store is fetched but not used, and
            // preferences keeps its null value.
            SdkComponent.getInstance().getDataStore();
        }
    }
}
