/*
 * Holds the single code string returned for chat authorisation.
 */
package uk.co.alviro.android.dataclasses

data class ChatAuthCodeData(
    val code: String
)
