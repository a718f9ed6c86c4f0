package account

import contact.ContactInfo

/** The customer whose username was verified, as typed, with the numbers a one-time code can go to. */
data class UserDetails(val username: String, val contactInfo: ContactInfo)
