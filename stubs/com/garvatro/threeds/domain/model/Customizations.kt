// Stand-ins for the 3-D Secure vendor SDK's look settings (outside code that can't be had): the
// fields this app sets or reads. Colours are ARGB values, fonts and sizes resource ids.
package com.garvatro.threeds.domain.model

data class TextStyleCustomization(var textColor: Int? = null, var textFont: Int? = null, var textSize: Int? = null)

data class BackgroundCustomization(var backgroundColor: Int? = null, var borderColor: Int? = null, var borderWidth: Int? = null)

data class NavigationBarCustomization(
    var backgroundColor: Int? = null,
    var panelElevation: Int? = null,
    val headingStyleCustomization: TextStyleCustomization = TextStyleCustomization(),
    val buttonStyleCustomization: TextStyleCustomization = TextStyleCustomization()
)

data class SwitchCustomization(var textColor: Int? = null, var textFont: Int? = null, var thumbColor: Int? = null)

data class ButtonCustomization(
    val label: TextStyleCustomization = TextStyleCustomization(),
    val buttonBackground: BackgroundCustomization = BackgroundCustomization()
) {
    companion object {
        fun actionButton() = ButtonCustomization()
        fun alternateButton() = ButtonCustomization()
    }
}

data class EditTextCustomization(
    val input: TextStyleCustomization = TextStyleCustomization(),
    val editTextBackground: BackgroundCustomization = BackgroundCustomization()
) {
    companion object {
        fun default() = EditTextCustomization()
    }
}

data class SelectorCustomization(val label: TextStyleCustomization = TextStyleCustomization(), var selectorColor: Int? = null)

data class FooterCustomization(
    val labelStyleCustomization: TextStyleCustomization = TextStyleCustomization(),
    val textStyleCustomization: TextStyleCustomization = TextStyleCustomization(),
    var expandIndicatorColor: Int? = null
)

/** One setting for every part at once. */
class AllStyleCustomization(var textColor: Long? = null, var textFont: Long? = null, var tint: Long? = null)
