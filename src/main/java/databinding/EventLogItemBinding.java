/*
 * Holds one event log row: a LinearLayout root with a date text and a message text. inflate
 * expands the row detached, adds it to the parent only when asked, and passes the root to bind.
 * bind looks up both texts by id and stores them without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.creditcard.R;

/** The view binding of layout/event_log_item.xml, as the view-binding compiler makes it. */
public final class EventLogItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView messageText;

    private EventLogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EventLogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while not attaching gives the row layout params for that parent and
        // returns the row itself; addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.event_log_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventLogItemBinding bind(@NonNull View rootView) {
        // Both lookups share the TextView type, so their order must match the constructor's,
        // dateText first; a missing id leaves that field null.
        return new EventLogItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.date_text),
                rootView.findViewById(R.id.message_text));
    }
}
