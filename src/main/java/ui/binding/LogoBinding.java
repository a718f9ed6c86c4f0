/*
 * Binds a ConstraintLayout that holds a guideline, a logo image and a badge image. inflate creates
 * the root and attaches it to parent only when attachToParent is set, then checks three child ids
 * in turn. Only when all three are found does it build the binding, passing the guideline as well.
 * Otherwise it throws an exception that joins a string from Application.EzEtbCCx with a value
 * derived from the failing id. The guideline is looked up and required but is not kept in a field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.Application;
import com.garvatro.threeds.LibApplication;

public final class LogoBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public AppCompatImageView logoImage;
    @NonNull
    public AppCompatImageView badgeImage;

    public LogoBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline marginGuideline,
            @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView badgeImage) {
        LibApplication.ii_3(this, rootLayout, 16);
        LibApplication.ii_3(this, logoImage, 114);
        LibApplication.ii_3(this, badgeImage, 56);
    }

    @NonNull
    public static LogoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) throws Throwable {
        Object root = LibApplication.ii(layoutInflater, LibApplication.i(130), parent, false, 13);
        if (attachToParent) {
            LibApplication.ii_3(parent, root, 57);
        }
        // every child view is required; the last looked-up id names the missing one
        int id = LibApplication.i(26);
        // If marginGuideline and logoImage are found but badgeImage is missing, id ends as the
        // third value; if marginGuideline is missing, the later lookups are skipped and id is
        // still the first value.
        Object marginGuideline = LibApplication.ii(root, id, 3);
        if (marginGuideline != null) {
            id = LibApplication.i(140);
            Object logoImage = LibApplication.ii(root, id, 3);
            if (logoImage != null) {
                id = LibApplication.i(38);
                Object badgeImage = LibApplication.ii(root, id, 3);
                if (badgeImage != null) {
                    // Reached only with three non-null children, so every @NonNull constructor
                    // parameter receives a real view.
                    Object binding = LibApplication.i_3(70);
                    LibApplication.ii(binding, root, marginGuideline, logoImage, badgeImage, 102);
                    return (LogoBinding) binding;
                }
            }
        }
        Object missingViewName = LibApplication.ii(LibApplication.ii(root, 11), id, 35);
        Object exception = LibApplication.i_3(71);
        LibApplication.ii_3(exception,
                LibApplication.ii(Application.EzEtbCCx(""),
                missingViewName, 104), 90);
        // Thrown as a Throwable, hence the throws Throwable on inflate.
        throw (Throwable) exception;
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) LibApplication.ii(this, 47);
    }
}
