/*
 * Rejects null, empty or non-URL endpoints with IllegalArgumentException and returns accepted ones
 * ending in exactly one added slash. For example, "example.com/api" matches WEB_URL without a
 * scheme and becomes "example.com/api/".
 */
package com.lannono.sdk.internal

import android.webkit.URLUtil
import androidx.core.util.PatternsCompat

@Suppress("unused")
internal class EndpointValidator {

    companion object {
        fun normalizeEndpoint(authEndpoint: String?): String {
            if (authEndpoint == null || authEndpoint.isEmpty()) {
                throw IllegalArgumentException("Endpoint cannot be empty")
            } else if (URLUtil.isNetworkUrl(authEndpoint) || PatternsCompat.WEB_URL.matcher(authEndpoint).matches()) {
                return if (!authEndpoint.endsWith("/")) "$authEndpoint/" else authEndpoint
            }
            throw IllegalArgumentException("Invalid endpoint")
        }

        @JvmStatic
        fun validateEndpoint(endpoint: String?): String {
            return normalizeEndpoint(endpoint)
        }
    }
}
