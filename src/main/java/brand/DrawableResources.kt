package brand

import resources.R

/**
 * Drawable ids of the brand's illustrations.
 */
object DrawableResources {
    val routerSetupIllustration = R.drawable.router_setup_illustration
}
