/*
 * Holds the closure screen's logo and texts; every field has a default, and the view model never
 * sets the logo.
 */
package uk.co.alviro.creditcard.feature_start_up.closure

import resources.DrawableResources

data class ClosureUIState(
    val logo: Int = DrawableResources.DEFAULT_LOGO,
    val title: String = "",
    val subTitle1: String = "",
    val subTitle2: String = "",
    val footer: String = "",
    val primaryCTAText: String = "",
    val secondaryCTAText: String = ""
)
