/*
 * Shows event log entries in a RecyclerView, one row per entry with its date and an "operation:
 * message" line. For each row the adapter inflates a view binding, wraps it in EventLogViewHolder,
 * and binds the entry at that position. Each row registers itself as its own click listener, but
 * its handler does nothing.
 */
package app.eventlog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.EventLogItemBinding
import uk.co.alviro.android.dataclasses.EventLog

class EventLogAdapter(private val eventLogs: ArrayList<EventLog>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return eventLogs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only returns EventLogViewHolder, so the cast below holds for every
        // row.
        val eventLog: EventLog = eventLogs[position]
        (holder as EventLogViewHolder).bind(eventLog)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding: EventLogItemBinding = EventLogItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EventLogViewHolder(binding)
    }

    class EventLogViewHolder(private val binding: EventLogItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * This is replaced on each bind, so a reused holder always refers to its latest entry.
         */
        private lateinit var currentLog: EventLog

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(eventLog: EventLog) {
            currentLog = eventLog
            binding.dateText.text = eventLog.logDate
            binding.messageText.text = "${eventLog.operation}: ${eventLog.message}"
        }

        override fun onClick(v: View) {
            // Clicks on a log entry do nothing
        }
    }
}
