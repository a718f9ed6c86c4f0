package res

import uk.co.alviro.creditcard.R

/** Drawable ids of the More menu's rows and tiles, and of the spend-authorisation outcome icons. */
object Drawables {
    val badgeIcon = R.drawable.more_badge_icon
    val chatIcon = R.drawable.more_chat_icon
    val defaultTileIcon = R.drawable.more_default_tile_icon
    val approvedIcon = R.drawable.ic_confirmed
    val wasThisYouIcon = R.drawable.ic_warning
    val declinedIcon = R.drawable.ic_declined
}
