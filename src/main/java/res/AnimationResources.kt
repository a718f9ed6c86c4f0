package res

import resources.R

/**
 * Drawable ids of the info screens' banner and icons.
 */
object AnimationResources {
    val banner = R.drawable.banner
    val ic_brand_main_service = R.drawable.ic_brand_main_service
    val ic_up = R.drawable.ic_up
    val ic_arrow_back = R.drawable.ic_arrow_back
}
