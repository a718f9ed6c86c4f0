package status

import uk.co.alviro.android.dataclasses.AccountStatus as Status

/** The account's primary and secondary servicing status, as the summary shows them. */
data class AccountStatus(val primary: Status, val secondary: Status)
