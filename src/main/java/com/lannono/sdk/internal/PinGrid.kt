/*
 * Draws the cells of a PIN entry as one child view per cell inside the layout's pinGrid container,
 * as either text cells or checkboxes. The grid model supplies the number of cells, how many digits
 * have been entered and each digit's value. The constructor builds the cells once, and refresh
 * must be called after the model changes to redraw them. The container's content description is
 * kept in step with the entered length and the cell count.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import resources.Colors
import resources.Ids
import resources.Layouts

/**
 * Displays the PIN grid from a [PinGridModel] data source.
 */
class PinGrid internal constructor(
    grid: ViewGroup,
    alphaScreen: Boolean,
    private val gridModel: PinGridModel,
    private val contentDescriptionFormat: String
) {

    /** A single cell of the PIN grid. */
    internal interface Digit {
        /**
         * @param digit digit to display in the grid.
         */
        fun setValue(digit: Int)
        fun clear()
        fun reset()
    }

    private val component: LinearLayout = grid.findViewById(Ids.pinGrid)
    private val values: MutableList<Digit> = mutableListOf()

    init {
        // Existing children are removed first so that child i, read back after each inflate, is
        // exactly the cell just added for index i.
        component.removeAllViews()

        val layoutInflater = LayoutInflater.from(component.context)
        for (i in 0 until gridModel.count()) {
            val digit = when (alphaScreen) {
                // Inflating with a root attaches the new view to component and returns the root
                // rather than the cell, which is why the cell is fetched by its index.
                true -> layoutInflater
                    .apply { inflate(Layouts.pinDigitText, component) }
                    .let { TextDigit(component.getChildAt(i) as TextView) }
                false -> layoutInflater
                    .apply { inflate(Layouts.pinDigitCheckbox, component) }
                    .let { CheckBoxDigit(component.getChildAt(i) as CheckBox) }
            }.apply { clear() }

            values.add(digit)
        }

        updateDescription()
    }

    private fun updateDescription() {
        val format = contentDescriptionFormat
        val a = gridModel.currentLength()
        val b = gridModel.count()
        // The format receives the entered length first and the cell count second; for example, 2
        // digits entered out of 4 cells passes 2 and 4.
        component.contentDescription = String.format(format, a, b)
    }

    fun refresh() {
        updateDescription()

        // Cells below currentLength show their digits and the remaining cells are reset. With 3
        // digits entered out of 5 cells, cells 0 to 2 are filled and cells 3 and 4 are reset.
        // Because values was sized from count() at construction, currentLength must not exceed
        // that size.
        val currentLength = gridModel.currentLength()
        for (i in 0 until currentLength) {
            val value = gridModel.digitAt(i)
            debugCheck(i < currentLength)
            debugCheck(i >= 0)
            values[i].setValue(value)
        }

        for (i in currentLength until gridModel.count()) {
            debugCheck(i < gridModel.count())
            debugCheck(i >= 0)
            values[i].reset()
        }
    }

    /** Display an actual digit */
    internal class TextDigit(private val textView: TextView) : Digit {

        override fun setValue(i: Int) {
            textView.text = "$i"
            textView.setTextColor(
                ContextCompat.getColor(
                textView.context,
                Colors.pinDigit))
        }

        /**
         * clear and reset both show the same placeholder glyph in the placeholder color.
         */
        override fun clear() {
            textView.text = "＿"
            textView.setTextColor(
                ContextCompat.getColor(
                textView.context,
                Colors.pinPlaceholder))
        }

        override fun reset() {
            textView.text = "＿"
            textView.setTextColor(
                ContextCompat.getColor(
                textView.context,
                Colors.pinPlaceholder))
        }

    }

    /** Display the digit as a checkbox */
    internal class CheckBoxDigit(private val checkBox: CheckBox) : Digit {

        /**
         * A checkbox only shows that a cell is filled, never which digit it holds. clear leaves it
         * unchanged, so only reset unchecks it.
         */
        override fun setValue(i: Int) {
            checkBox.isChecked = true
        }

        override fun clear() {}

        override fun reset() { checkBox.isChecked = false }

    }

}

/** Fails on a false [condition] unless the app is known not to be debuggable. */
private fun debugCheck(condition: Boolean) {
    // Same rule as in PinFragment, but the application info is read from AppInfoHolder.
    val applicationInfo = AppInfoHolder.applicationInfo
    if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
        return
    }
    if (!condition) {
        throw AssertionError("Required precondition is false")
    }
}
