/*
 * Reports whether developer options are on by reading a secure system setting, treating a missing
 * value as off.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.provider.Settings

class DeveloperSettingsChecker: ScreenLockChecker {

    override fun isEnabled(context: Context): Boolean {
        return Settings.Secure.getInt(context.contentResolver, "development_settings_enabled", 0) != 0
    }

    companion object
}
