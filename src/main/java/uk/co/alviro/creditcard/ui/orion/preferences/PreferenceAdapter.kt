/*
 * Drives a RecyclerView of mixed preference rows by handing creation and binding to one delegate
 * per ViewType, keyed by ordinal. Rows that take taps pass the tapped item to every listener added
 * through addListener, in the order they were added. The adapter sends no change notifications
 * itself, so code that edits items must call the notify methods.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportToggleItem
import uk.co.alviro.creditcard.ui.orion.help_and_support.LinkPreferenceAdapter
import uk.co.alviro.creditcard.ui.orion.help_and_support.TitlePreferenceAdapter

internal class PreferenceAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The backing list itself, not a copy, so it reflects later changes.
     */
    val items: MutableList<Preference> = mutableListOf()
    private val listeners: MutableList<(Preference) -> Unit> = mutableListOf()

    /**
     * Every ViewType value has an entry, so getValue below never misses. The lambdas read
     * listeners at the moment they fire, so listeners added later still get events. Titles have no
     * click listener.
     */
    private val delegates = mapOf(
        ViewType.TOGGLE.ordinal to ToggleDelegate { preference ->
            listeners.forEach { it.invoke(preference) }
        },
        ViewType.LINK_W_SUBTITLE.ordinal to LinkWithSubtitleDelegate { preference ->
            listeners.forEach { it.invoke(preference) }
        },
        ViewType.TITLE.ordinal to TitlePreferenceAdapter(),
        ViewType.LINK.ordinal to LinkPreferenceAdapter { preference: HelpAndSupportToggleItem ->
            listeners.forEach { it.invoke(preference) }
        }
    )

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val preference = items[position]
        delegates.getValue(preference.viewType.ordinal).bindViewHolder(preference, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        delegates.getValue(viewType).createViewHolder(parent)

    fun addListener(listener: (Preference) -> Unit) {
        // A listener added twice is called twice, and there is no way to remove one.
        listeners += listener
    }
}
