package res

/**
 * Ids of views that the app finds in library layouts.
 */
object ViewIds {
    val bottomSheet = com.google.android.material.R.id.design_bottom_sheet
}
