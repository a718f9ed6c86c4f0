/*
 * Creates and binds RecyclerView rows with a switch for a toggle preference. Each row shows the
 * toggle's title and type text and reports user flips to the constructor's listener.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import databinding.ToggleBinding

internal class ToggleDelegate(private val listener: (TogglePreference) -> Unit) : PreferenceViewDelegate {

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ToggleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let(::ToggleViewHolder)

    override fun bindViewHolder(preference: Preference, position: Int, holder: ViewHolder) {
        (holder as ToggleViewHolder).bind(preference as TogglePreference)
    }

    inner class ToggleViewHolder(private val binding: ToggleBinding) :
        ViewHolder(binding.root) {
        fun bind(toggle: TogglePreference) {
            val context = binding.root.context
            val preferenceSwitch = binding.preferenceSwitch
            binding.titleTextView.setText(toggle.title)
            binding.subtitleTextView.setText(toggle.type)
            // Clearing the listener first stops the programmatic isChecked below from firing the
            // previous item's handler on a recycled row.
            preferenceSwitch.setOnCheckedChangeListener(null)
            preferenceSwitch.isChecked = toggle.enabled

            preferenceSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (toggle.enabled != isChecked) {
                    listener.invoke(toggle)
                }
            }

            // Built from the switch state just set from toggle.enabled. It is not refreshed when
            // the user flips the switch, only on the next bind.
            binding.toggleContainer.contentDescription =
                context.getString(toggle.title) +
                    " " +
                    context.getString(toggle.type) +
                    " " +
                    context.getString(ToggleColorResolver.resolveToggleColor(preferenceSwitch.isChecked)) +
                    ")"
        }
    }
}
