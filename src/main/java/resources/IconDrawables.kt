package resources

/**
 * Drawable ids of the content icons.
 */
object IconDrawables {
    val nd_icon_content_email_fill = R.drawable.nd_icon_content_email_fill
    val nd_icon_content_security = R.drawable.nd_icon_content_security
}
