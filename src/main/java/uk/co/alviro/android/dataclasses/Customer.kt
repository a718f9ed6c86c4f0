/*
 * A customer's profile as Moshi parses it. Every field is nullable, so an absent field reads as
 * null. The birth date has two separate fields, dob and dateOfBirth.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Customer(
    val customerNumber: String?,
    val title: String?,
    val fullName: String?,
    val firstName: String?,
    val middleName: String?,
    val email: String?,
    val dob: String?,
    val dateOfBirth: String?,
    val homeTelephone: String?,
    val mobileTelephone: String?
)
