package contact

/** The customer's phone numbers on record; either may be missing. */
data class ContactInfo(val mobileNumber: String?, val landlineNumber: String?)
