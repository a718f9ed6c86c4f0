package uk.co.alviro.creditcard.ui.orion.help_and_support

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.PreferenceViewDelegate

/** Shows a section title row of a preference list; the row takes no clicks. */
internal class TitlePreferenceAdapter : PreferenceViewDelegate {

    override fun createViewHolder(parent: ViewGroup): ViewHolder = object : ViewHolder(TextView(parent.context)) {}

    override fun bindViewHolder(item: Preference, position: Int, holder: ViewHolder) = Unit
}
