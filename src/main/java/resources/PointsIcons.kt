package resources

/**
 * Drawable ids of the points score widget.
 */
object PointsIcons {
    val arrowUp = R.drawable.ic_points_arrow_up
    val arrowDown = R.drawable.ic_points_arrow_down
    val pointsBackground = R.drawable.points_background
}
