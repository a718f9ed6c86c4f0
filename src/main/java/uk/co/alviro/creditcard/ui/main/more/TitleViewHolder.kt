/*
 * Row holder for a title in the More list; bindTitle only sets its text.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TitleViewHolder(private val view: TextView) : RecyclerView.ViewHolder(view) {

    fun bindTitle(text: String) {
        view.text = text
    }
}
