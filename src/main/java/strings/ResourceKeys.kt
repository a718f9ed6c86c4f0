package strings

import uk.co.alviro.creditcard.R

/** String resource ids of the More menu's header and footer. */
object ResourceKeys {
    val defaultNickname = R.string.more_default_nickname
    val nicknameFormat = R.string.more_nickname_format
    val accountInfoFormat = R.string.more_account_info_format
    val versionInfoFormat = R.string.more_version_info_format
}
