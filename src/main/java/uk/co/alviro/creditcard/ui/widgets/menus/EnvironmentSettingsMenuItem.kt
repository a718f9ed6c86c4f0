/*
 * A FrameLayout menu row that inflates its own layout into itself and then looks up a divider,
 * button, title and icon. The init block runs initViews during construction, so the lateinit views
 * are assigned before callers use the public setters. A title given as an XML attribute replaces
 * the layout's text once, at construction. After that, callers can change the title text or attach
 * a click listener to the inner button.
 */
package uk.co.alviro.creditcard.ui.widgets.menus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import mg.AttributeResources
import mg.R

class EnvironmentSettingsMenuItem @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var divider:View
    private lateinit var button:Button
    private lateinit var title:TextView
    private lateinit var icon:ImageView

    private fun initViews(context:Context,attrs:AttributeSet?) {
        inflate(context, R.layout.environment_settings_menu_item, this)

        divider = findViewById(R.id.divider)
        button = findViewById(R.id.button)
        title = findViewById(R.id.title)
        icon = findViewById(R.id.icon)

        // If attrs is absent, as in code-only construction, or the title attribute is null or
        // blank, the title keeps whatever text the layout gives it.
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, AttributeResources.EnvironmentSettingsMenuItem)
            styledAttributes.getString(AttributeResources.EnvironmentSettingsMenuItem_title)?.let { t ->
                if (t.isNotBlank()) {
                    title.text = t
                }
            }
            styledAttributes.recycle()
        }
    }

    init {
        initViews(context, attrs)
    }

    fun setButtonClickListener(listener:OnClickListener) {
        button.setOnClickListener(listener)
    }

    fun setText(text:String) {
        title.text = text
    }
}
