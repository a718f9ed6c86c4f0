/*
 * Names the drawables the widget library draws by; some names share one drawable, so replacing its
 * file changes them all.
 */
package resources

/**
 * Drawable resource ids that the widget library draws.
 */
object Drawables {
    val creditCard = R.drawable.ic_card_fill
    val frozenOverlay = R.drawable.frozen_overlay
    /**
     * info, infoIcon, sampleIcon and firstPageImage all read ic_info.
     */
    val info = R.drawable.ic_info
    val infoIcon = R.drawable.ic_info
    val sampleIcon = R.drawable.ic_info
    val iconDefault = R.drawable.ic_header_default
    val iconVariant = R.drawable.ic_header_variant
    val iconBackAction = R.drawable.ic_header_back
    val imageVariant = R.drawable.header_image_variant
    val collapsedIcon = R.drawable.ic_expand
    val expandedIcon = R.drawable.ic_collapse
    val firstPageImage = R.drawable.ic_info
    /**
     * Shares ic_card_fill with creditCard.
     */
    val secondPageImage = R.drawable.ic_card_fill
    val thirdPageImage = R.drawable.ic_success
}
