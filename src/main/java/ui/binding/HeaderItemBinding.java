/*
 * Binds a header whose caller-supplied parent is non-null and itself becomes the binding's root
 * view. inflate looks up the title and subtitle TextViews by id inside parent. If both are found,
 * the binding is built from parent and the two texts. Otherwise it throws an exception built from
 * the id looked up last.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.Application;
import com.garvatro.threeds.LibApplication;

public final class HeaderItemBinding implements ViewBinding {
    @NonNull
    public View rootView;
    @NonNull
    public TextView titleText;
    @NonNull
    public TextView subtitleText;

    public HeaderItemBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        LibApplication.ii_3(this, rootView, 134);
        LibApplication.ii_3(this, titleText, 110);
        LibApplication.ii_3(this, subtitleText, 139);
    }

    /**
     * Unlike the other inflate methods, there is no attach flag and no literal false here; the
     * inflater call takes only the layout id, the parent and a key.
     */
    @NonNull
    public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
            throws Throwable {
        // the layout is inflated into the parent, whose children are then looked up
        LibApplication.ii(inflater, LibApplication.i(94), parent, 69);
        // If titleText is found but subtitleText is not, id holds the second value when the
        // message is built; if titleText is missing, it holds this first value.
        int id = LibApplication.i(51);
        Object titleText = LibApplication.ii(parent, id, 3);
        if (titleText != null) {
            id = LibApplication.i(143);
            Object subtitleText = LibApplication.ii(parent, id, 3);
            if (subtitleText != null) {
                // The root passed here is parent itself, which fits the View-typed rootView field
                // rather than a concrete layout class.
                Object binding = LibApplication.i_3(48);
                LibApplication.ii(binding, parent, titleText, subtitleText, 76);
                return (HeaderItemBinding) binding;
            }
        }
        Object missingViewName = LibApplication.ii(LibApplication.ii(parent, 11), id, 35);
        Object exception = LibApplication.i_3(71);
        LibApplication.ii_3(exception,
                LibApplication.ii(Application.EzEtbCCx(""),
                missingViewName, 104), 90);
        throw (Throwable) exception;
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) LibApplication.ii(this, 27);
    }
}
