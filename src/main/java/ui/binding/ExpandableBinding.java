/*
 * Binds a LinearLayout that holds two ExpandableInfoView children. inflate creates the root with a
 * literal false and attaches it to the parent only when attachToRoot is set. It then looks up the
 * first and second info views by id. When both exist the binding is built; otherwise an exception
 * built from the id looked up last is thrown.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.Application;
import com.garvatro.threeds.LibApplication;
import com.garvatro.threeds.ui.widgets.ExpandableInfoView;

public final class ExpandableBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public ExpandableInfoView firstInfo;
    @NonNull
    public ExpandableInfoView secondInfo;

    /**
     * The constructor takes a fourth LinearLayout, and inflate passes the same inflated root in
     * both the first and the fourth position.
     */
    public ExpandableBinding(@NonNull LinearLayout rootLayout, @NonNull ExpandableInfoView firstInfo,
            @NonNull ExpandableInfoView secondInfo, @NonNull LinearLayout rootView) {
        LibApplication.ii_3(this, rootLayout, 135);
        LibApplication.ii_3(this, firstInfo, 30);
        LibApplication.ii_3(this, secondInfo, 91);
    }

    @NonNull
    public static ExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) throws Throwable {
        Object view = LibApplication.ii(inflater, LibApplication.i(113), parent, false, 13);
        if (attachToRoot) {
            LibApplication.ii_3(parent, view, 57);
        }
        // If firstInfo is missing, the second lookup is skipped and id keeps this first value; if
        // firstInfo exists but secondInfo does not, id holds the second value when the message is
        // built.
        int id = LibApplication.i(106);
        Object firstInfo = LibApplication.ii(view, id, 3);
        if (firstInfo != null) {
            id = LibApplication.i(74);
            Object secondInfo = LibApplication.ii(view, id, 3);
            if (secondInfo != null) {
                // Reached only when both info views were found.
                Object binding = LibApplication.i_3(131);
                LibApplication.ii(binding, view, firstInfo, secondInfo, view, 92);
                return (ExpandableBinding) binding;
            }
        }
        Object missingViewName = LibApplication.ii(LibApplication.ii(view, 11), id, 35);
        Object exception = LibApplication.i_3(71);
        LibApplication.ii_3(exception,
                LibApplication.ii(Application.EzEtbCCx(""),
                missingViewName, 104), 90);
        // Thrown as a Throwable, so inflate declares throws Throwable.
        throw (Throwable) exception;
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) LibApplication.ii(this, 81);
    }
}
