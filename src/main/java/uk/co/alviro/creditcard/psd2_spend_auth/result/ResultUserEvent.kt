package uk.co.alviro.creditcard.psd2_spend_auth.result

import android.content.Context

/** What the result screen reports to its view model; each ends in navigation from [context]. */
sealed class ResultUserEvent {
    class BackPressed(val context: Context) : ResultUserEvent()
    class FinishClicked(val context: Context) : ResultUserEvent()
    class ContactUsClicked(val context: Context) : ResultUserEvent()
}
