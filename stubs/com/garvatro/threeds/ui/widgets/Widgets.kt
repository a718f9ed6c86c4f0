// Stand-ins for the 3-D Secure vendor SDK's challenge widgets (a vendor UI, not rebuilt): plain views
// with the parts this app reaches.
package com.garvatro.threeds.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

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

class BrandingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

class SingleSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

class MultiSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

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
}
