package recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row that holds the binding of its layout. */
class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
