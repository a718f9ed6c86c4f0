/*
 * Holds one mutable style object per UI element and offers DSL-style functions that run a receiver
 * lambda against each one. Each section function changes the instance already stored in its
 * property and never replaces it, so the changes stay on this object. all() lets the caller fill a
 * temporary AllStyleCustomization and then copies each non-null shared value into many sections at
 * once. A section function called after all() overwrites whatever all() spread into that section.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application
import com.garvatro.threeds.R

/**
 * Every default creates its own fresh instance, so two UICustomization objects built with defaults
 * share no style objects. The generated copy() copies references, though, so a block run on a copy
 * also changes the original's nested objects.
 */
data class UICustomization(
    val navigationBarCustomization: NavigationBarCustomization = NavigationBarCustomization(),
    val informationHeaderStyleCustomization: TextStyleCustomization = TextStyleCustomization(),
    val informationTextStyleCustomization: TextStyleCustomization = TextStyleCustomization(),
    val entryLabelStyleCustomization: TextStyleCustomization = TextStyleCustomization(),
    val whitelistLabelStyleCustomization: SwitchCustomization = SwitchCustomization(),
    val actionButtonStyleCustomization: ButtonCustomization = ButtonCustomization.actionButton(),
    val alternativeButtonStyleCustomization: ButtonCustomization = ButtonCustomization.alternateButton(),
    val entryBoxStyleCustomization: EditTextCustomization = EditTextCustomization.default(),
    val entrySelectorStyleCustomization: SelectorCustomization = SelectorCustomization(),
    val footerCustomization: FooterCustomization = FooterCustomization(),
) {
    /**
     * Runs the block with the existing navigation bar object as receiver. The remaining section
     * functions below follow the same pattern for their own property.
     */
    fun navigationBar(block: NavigationBarCustomization.() -> Unit) {
        navigationBarCustomization.block()
    }

    fun informationHeader(block: TextStyleCustomization.() -> Unit) {
        informationHeaderStyleCustomization.block()
    }

    fun informationText(block: TextStyleCustomization.() -> Unit) {
        informationTextStyleCustomization.block()
    }

    fun entryLabel(block: TextStyleCustomization.() -> Unit) {
        entryLabelStyleCustomization.block()
    }

    fun whitelistLabel(block: SwitchCustomization.() -> Unit) {
        whitelistLabelStyleCustomization.block()
    }

    fun actionButton(block: ButtonCustomization.() -> Unit) {
        actionButtonStyleCustomization.block()
    }

    fun alternativeButton(block: ButtonCustomization.() -> Unit) {
        alternativeButtonStyleCustomization.block()
    }

    fun entryBox(block: EditTextCustomization.() -> Unit) {
        entryBoxStyleCustomization.block()
    }

    fun entrySelector(block: SelectorCustomization.() -> Unit) {
        entrySelectorStyleCustomization.block()
    }

    fun footer(block: FooterCustomization.() -> Unit) {
        footerCustomization.block()
    }

    /**
     * The block runs first on a throwaway AllStyleCustomization, and only afterwards are its
     * values read. A property the block leaves null leaves every matching section untouched.
     */
    fun all(block: AllStyleCustomization.() -> Unit) {
        AllStyleCustomization().apply {
            block()
            // The shared text colour reaches headers, body text, labels, entry input, selector
            // label, footer and whitelist label. The labels of both buttons are deliberately left
            // out here.
            textColor?.let {
                informationHeaderStyleCustomization.textColor = it.toInt()
                informationTextStyleCustomization.textColor = it.toInt()
                entryLabelStyleCustomization.textColor = it.toInt()
                entryBoxStyleCustomization.input.textColor = it.toInt()
                entrySelectorStyleCustomization.label.textColor = it.toInt()
                footerCustomization.labelStyleCustomization.textColor = it.toInt()
                footerCustomization.textStyleCustomization.textColor = it.toInt()
                whitelistLabelStyleCustomization.textColor = it.toInt()
            }

            // Unlike textColor, the shared font also reaches the labels of both the action and
            // alternative buttons, ten targets in all.
            textFont?.let {
                informationHeaderStyleCustomization.textFont = it.toInt()
                informationTextStyleCustomization.textFont = it.toInt()
                entryLabelStyleCustomization.textFont = it.toInt()
                entryBoxStyleCustomization.input.textFont = it.toInt()
                entrySelectorStyleCustomization.label.textFont = it.toInt()
                footerCustomization.labelStyleCustomization.textFont = it.toInt()
                footerCustomization.textStyleCustomization.textFont = it.toInt()
                whitelistLabelStyleCustomization.textFont = it.toInt()
                actionButtonStyleCustomization.label.textFont = it.toInt()
                alternativeButtonStyleCustomization.label.textFont = it.toInt()
            }

            // Tint marks accent parts: the switch thumb, the selector, the footer expand
            // indicator, the action button fill, and the alternative button's label and border.
            // The action button's label colour is not touched.
            tint?.let {
                whitelistLabelStyleCustomization.thumbColor = it.toInt()
                entrySelectorStyleCustomization.selectorColor = it.toInt()
                footerCustomization.expandIndicatorColor = it.toInt()
                whitelistLabelStyleCustomization.thumbColor = it.toInt()

                actionButtonStyleCustomization.buttonBackground.backgroundColor = it.toInt()

                alternativeButtonStyleCustomization.label.textColor = it.toInt()
                alternativeButtonStyleCustomization.buttonBackground.borderColor = it.toInt()
                // A tint also gives the alternative button a border. Its width comes from a
                // dimension resource, so an outline appears even if no width was set earlier.
                alternativeButtonStyleCustomization.buttonBackground.borderWidth = R.dimen.cko_challenge_alternative_button_border_width

                entryBoxStyleCustomization.editTextBackground.borderColor = it.toInt()
                // The entry box gets the same treatment: a tinted border plus a border width taken
                // from its own dimension resource.
                entryBoxStyleCustomization.editTextBackground.borderWidth = R.dimen.cko_challenge_entry_box_border_width
            }
        }
    }

    /**
     * Joins each section's own toString in a fixed order, each part preceded by a decoded
     * separator string.
     */
    override fun toString(): String {
        return Application.decodeString("") + navigationBarCustomization +
            Application.decodeString("") + informationHeaderStyleCustomization +
            Application.decodeString("") + informationTextStyleCustomization +
            Application.decodeString("") + entryLabelStyleCustomization +
            Application.decodeString("") + whitelistLabelStyleCustomization +
            Application.decodeString("") + actionButtonStyleCustomization +
            Application.decodeString("") + alternativeButtonStyleCustomization +
            Application.decodeString("") + entryBoxStyleCustomization +
            Application.decodeString("") + entrySelectorStyleCustomization +
            Application.decodeString("") + footerCustomization + ""
    }
}
