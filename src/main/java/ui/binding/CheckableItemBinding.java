/*
 * Binds a list item made of a LinearLayout root, a checkable text view and a plain label. inflate
 * creates the root, attaches it to the parent only on request, and then looks up the two children
 * by id in turn. If both are found it builds and returns the binding. Otherwise it throws an
 * exception whose message joins a string from Application.EzEtbCCx with a value derived from the
 * id that was looked up last.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.Application;
import com.garvatro.threeds.LibApplication;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public AppCompatCheckedTextView checkedText;
    @NonNull
    public AppCompatTextView labelText;

    public CheckableItemBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatCheckedTextView checkedText,
            @NonNull AppCompatTextView labelText) {
        LibApplication.ii_3(this, rootLayout, 37);
        LibApplication.ii_3(this, checkedText, 93);
        LibApplication.ii_3(this, labelText, 105);
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) throws Throwable {
        // The literal false is passed whatever attachToParent says; when attachment is wanted, it
        // is done by the separate call below.
        Object view = LibApplication.ii(inflater, LibApplication.i(34), parent, false, 13);
        if (attachToParent) {
            LibApplication.ii_3(parent, view, 57);
        }
        // id is reassigned before each lookup and read again after the checks. If checkedText is
        // missing, the second lookup never runs and id keeps the first value; if checkedText is
        // found but labelText is not, id holds the second value.
        int id = LibApplication.i(80);
        Object checkedText = LibApplication.ii(view, id, 3);
        if (checkedText != null) {
            id = LibApplication.i(73);
            Object labelText = LibApplication.ii(view, id, 3);
            if (labelText != null) {
                // Reached only when both children are non-null, so the binding always receives the
                // root together with two real child views.
                Object binding = LibApplication.i_3(44);
                LibApplication.ii(binding, view, checkedText, labelText, 123);
                return (CheckableItemBinding) binding;
            }
        }
        Object missingViewName = LibApplication.ii(LibApplication.ii(view, 11), id, 35);
        Object exception = LibApplication.i_3(71);
        LibApplication.ii_3(exception,
                LibApplication.ii(Application.EzEtbCCx(""),
                missingViewName, 104), 90);
        // The exception is thrown as a plain Throwable, which is why inflate declares throws
        // Throwable and callers must catch or declare it.
        throw (Throwable) exception;
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) LibApplication.ii(this, 88);
    }
}
