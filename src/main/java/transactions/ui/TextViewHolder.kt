/*
 * Row holder for a plain TextView in a RecyclerView, with its text set through bindText.
 */
package transactions.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextViewHolder constructor(view: TextView) :
    RecyclerView.ViewHolder(
        view
    ) {
    private val textView: TextView = view

    fun bindText(text: String) {
        textView.text = text
    }

}
