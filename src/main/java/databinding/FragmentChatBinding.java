/*
 * Binds the chat sheet with the view-binding library's ViewBindings child lookup. bind checks the
 * chat container, close button and title in turn and returns a holder only when all three exist.
 * The shared id variable records which lookup is running, so the thrown NullPointerException names
 * the exact missing resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.alviro.creditcard.R;

/**
 * View binding of fragment_chat.xml, as the view-binding compiler makes it: the chat sheet's close
 * button, title and the container the chat fragment goes into.
 */
public final class FragmentChatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout chatContainer;
    public final ImageButton closeButton;
    public final TextView toolbarTitle;

    private FragmentChatBinding(LinearLayout rootView, FrameLayout chatContainer, ImageButton closeButton,
            TextView toolbarTitle) {
        this.rootView = rootView;
        this.chatContainer = chatContainer;
        this.closeButton = closeButton;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind; addView needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChatBinding bind(View rootView) {
        // id is reassigned before each lookup; on a miss, control drops out of the nested ifs with
        // id still holding the missing view's id, for example R.id.toolbar_title when only the
        // title is absent.
        int id = R.id.chat_container;
        FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
        if (chatContainer != null) {
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.toolbar_title;
                TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
                if (toolbarTitle != null) {
                    // Reached only when all three lookups succeeded; the root is cast to
                    // LinearLayout, so the layout's top element must be one.
                    return new FragmentChatBinding((LinearLayout) rootView, chatContainer, closeButton, toolbarTitle);
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id cannot be resolved.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
