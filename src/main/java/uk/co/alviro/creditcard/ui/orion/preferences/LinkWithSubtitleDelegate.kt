/*
 * Creates and binds RecyclerView rows that show a link preference's title and subtitle, and
 * reports a tap anywhere on the row to the listener given at construction.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import databinding.LinkWithSubtitleBinding

internal class LinkWithSubtitleDelegate(private val listener: (LinkWithSubtitlePreference) -> Unit) : PreferenceViewDelegate {

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        LinkWithSubtitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let(::LinkWithSubtitleViewHolder)

    /**
     * Casts both arguments, so the adapter must route only LinkWithSubtitlePreference items and
     * this delegate's own holders here, or a ClassCastException follows. position is unused.
     */
    override fun bindViewHolder(
        preference: Preference,
        position: Int,
        holder: ViewHolder
    ) {
        (holder as LinkWithSubtitleViewHolder).bind(preference as LinkWithSubtitlePreference)
    }

    inner class LinkWithSubtitleViewHolder(private val binding: LinkWithSubtitleBinding) :
        ViewHolder(binding.root) {
        fun bind(link: LinkWithSubtitlePreference) {
            binding.apply {
                titleTextView.setText(link.title)
                subTitleTextView.setText(link.subtitle)

                // Set on every bind, replacing the previous listener, so a recycled row reports
                // the item it now shows.
                root.setOnClickListener { listener.invoke(link) }
            }
        }
    }
}
