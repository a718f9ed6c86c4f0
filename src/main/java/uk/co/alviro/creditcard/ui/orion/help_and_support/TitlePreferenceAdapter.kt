package uk.co.alviro.creditcard.ui.orion.help_and_support

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.PreferenceViewDelegate

/** Shows a section title row of a preference list; the row takes no clicks. */
internal class TitlePreferenceAdapter : PreferenceViewDelegate {

    override fun createViewHolder(parent: ViewGroup): ViewHolder = inflateTitleRow(parent, R.layout.preference_title)

    override fun bindViewHolder(item: Preference, position: Int, holder: ViewHolder) {
        (holder as TitleViewHolder).titleTextView.setText((item as HelpAndSupportTitle).title)
    }
}
