package uk.co.alviro.creditcard.ui.orion.help_and_support

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.PreferenceViewDelegate

/** A row holding one text, its title. */
internal class TitleViewHolder(val titleTextView: TextView) : ViewHolder(titleTextView)

internal fun inflateTitleRow(parent: ViewGroup, layout: Int) =
    TitleViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false) as TextView)

/** Shows a link row of a preference list, its title; a click on it hands its item to [listener]. */
internal class LinkPreferenceAdapter(private val listener: (HelpAndSupportToggleItem) -> Unit) : PreferenceViewDelegate {

    override fun createViewHolder(parent: ViewGroup): ViewHolder = inflateTitleRow(parent, R.layout.preference_link)

    override fun bindViewHolder(item: Preference, position: Int, holder: ViewHolder) {
        val link = item as HelpAndSupportLink
        (holder as TitleViewHolder).titleTextView.apply {
            setText(link.title)
            setOnClickListener { listener(link) }
        }
    }
}
