// Kotlin source of the palette: NewDayColorPalette.java is its decompiled facade (static getters over
// the packed Color longs), which Kotlin callers cannot read as Colors; that copy stays out of the build.
@file:JvmName("NewDayColorPalette")

package uk.co.alviro.library_compose_widgets.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed ARGB palette colours.
 */
val colorOne = Color(0xFFF5F5F5)
val colorTwo = Color(0xFF757575)
val colorThree = Color(0xFF2C98F0)
val colorFour = Color(0xFF2196F3)
val colorFive = Color(0xFF212121)
val colorSix = Color(0xFF9E9E9E)
val colorSeven = Color(0xFFD3D3D3)
val colorEight = Color(861625179)
val colorNine = Color(0xFF4CAF50)
val colorTen = Color(0xFFF44336)
val colorEleven = Color(0xFF757575)
val colorTwelve = Color(0xFF9E9E9E)
val colorThirteen = Color(0xFFBDBDBD)
val colorFourteen = Color(0xFFE0E0E0)
val colorFifteen = Color(0xFF9E9E9E)
val colorSixteen = Color(0xFF757575)
val colorSeventeen = Color(0xFF616161)
val colorEighteen = Color(0xFF999999)
val colorNineteen = Color(0xFF757575)
val colorTwenty = Color(0xFF999999)
val colorTwentyOne = Color(0xFF757575)
val colorTwentyTwo = Color(0xFF757575)
val colorTwentyThree = Color(0xFFE0E0E0)
val colorTwentyFour = Color(0xFF5F5973)
val colorTwentyFive = Color(0xFFF0F0F0)
val colorTwentySix = Color(0xFFFDF4B6)
val colorTwentySeven = Color(0xFF707000)

// Named uses of the palette: body text and the light background behind panels.
val textPrimary = colorFive
val background = colorOne

// Icons and secondary text are drawn in the palette's mid grey.
fun iconColor() = colorTwo
fun secondaryTextColor() = colorTwo

/** The tint of the information icons. */
val IconTintColor = colorSix
