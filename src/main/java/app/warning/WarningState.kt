/*
 * Holds what is needed to show one warning; every field has a default, so WarningState() describes
 * an empty state with no warning or action.
 */
package app.warning

data class WarningState(
    val warning:AccountStatus2?=null,
    val title:String="",
    val subtitlePart1:String = "",
    val footerText:String?=null,
    val customerServicePhoneNumber:String?=null,
    val subtitlePart2:String="",
    val ctaText:String = "",
    val warningText:String?=null,
    val action: WarningAction?=null,
    val showCallPlaceError:Boolean=false,
    val showBackArrow:Boolean=false
)
