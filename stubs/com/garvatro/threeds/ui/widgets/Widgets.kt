// Stand-ins for the 3-D Secure vendor SDK's challenge widgets (a vendor UI, not rebuilt): plain views
// with the parts this app reaches.
package com.garvatro.threeds.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.LinearLayout
import android.widget.TextView
import com.garvatro.threeds.domain.model.FooterCustomization
import sdk.threeds.core.challenge.model.Challenge
import ui.extensions.applyTextStyle

class NavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Binding(val headingText: TextView, val cancelButton: Button)

    val binding = Binding(TextView(context), Button(context).apply { text = "Cancel" })

    init {
        addView(binding.headingText)
        addView(binding.cancelButton)
    }

    fun setOnCancelClickListener(listener: () -> Unit) = binding.cancelButton.setOnClickListener { listener() }
}

class ProcessingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val label = TextView(context).also { addView(it) }

    fun bind(challengeData: Any?) {
        label.text = "Processing"
    }

    fun setBackgroundVisible(visible: Boolean) {
        background?.alpha = if (visible) 255 else 0
    }
}

class BrandingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val branding = TextView(context).also { addView(it) }

    fun setBrandingText(text: String?) {
        branding.text = text
        visibility = if (text.isNullOrBlank()) GONE else VISIBLE
    }
}

/** The options of a select challenge, one radio button each; one can be chosen. */
class SingleSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var options: List<Challenge.Option> = emptyList()

    init {
        orientation = VERTICAL
    }

    fun setValues(values: List<Challenge.Option>) {
        options = values
        removeAllViews()
        values.forEach { option ->
            addView(RadioButton(context).apply {
                text = option.text
                setOnClickListener { view -> buttons().forEach { it.isChecked = it === view } }
            })
        }
    }

    fun getSelectedValue(): Challenge.Option? = buttons().indexOfFirst { it.isChecked }.let { options.getOrNull(it) }

    private fun buttons() = (0 until childCount).map { getChildAt(it) as RadioButton }
}

/** The options of a select challenge, one check box each; any number can be chosen. */
class MultiSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var options: List<Challenge.Option> = emptyList()

    init {
        orientation = VERTICAL
    }

    fun setValues(values: List<Challenge.Option>) {
        options = values
        removeAllViews()
        values.forEach { option -> addView(CheckBox(context).apply { text = option.text }) }
    }

    fun getSelectedValues(): List<Challenge.Option> =
        options.filterIndexed { index, _ -> (getChildAt(index) as CheckBox).isChecked }
}

class WhitelistSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.Switch(context, attrs)

class ThreeDSWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.webkit.WebView(context, attrs)

/** A label with a text that shows below it. */
class ExpandableInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val label = TextView(context).also { addView(it) }
    private val info = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    var labelAppearance: Int = 0
        set(value) { field = value; label.setTextAppearance(value) }
    var expandAppearance: Int = 0
        set(value) { field = value; info.setTextAppearance(value) }
    var labelText: CharSequence
        get() = label.text
        set(value) { label.text = value }
    var infoText: CharSequence
        get() = info.text
        set(value) { info.text = value }

    fun applyCustomization(customization: FooterCustomization) {
        label.applyTextStyle(customization.labelStyleCustomization)
        info.applyTextStyle(customization.textStyleCustomization)
    }
}
