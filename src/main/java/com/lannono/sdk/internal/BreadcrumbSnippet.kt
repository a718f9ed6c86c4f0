/*
 * Value object holding a time string, an integer diagnostic code and optional text.
 */
package com.lannono.sdk.internal

internal data class BreadcrumbSnippet(
        private val time: String,
        private val diagnosticCode: Int,
        private val informationSnippet: String?
)
