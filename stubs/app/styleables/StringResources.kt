// Stand-in for the chat vendor SDK's string id holder (outside code that can't be had).
package app.styleables

import uk.co.alviro.creditcard.R

object StringResources {
    val appointmentDateFormat = R.string.appointment_date_format
}
