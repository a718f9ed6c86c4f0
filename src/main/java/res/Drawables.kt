package res

import uk.co.alviro.creditcard.R

/** Drawable ids of the More menu's rows and tiles. */
object Drawables {
    val badgeIcon = R.drawable.more_badge_icon
    val chatIcon = R.drawable.more_chat_icon
    val defaultTileIcon = R.drawable.more_default_tile_icon
}
