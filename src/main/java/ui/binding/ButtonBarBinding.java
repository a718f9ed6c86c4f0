/*
 * Binds a bar made of a ConstraintLayout root and two buttons. The constructor passes each view to
 * LibApplication.ii_3 with its own integer key, and getRoot casts the result of LibApplication.ii
 * with key 7 to View.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.LibApplication;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public AppCompatButton primaryButton;
    @NonNull
    public AppCompatButton secondaryButton;

    public ButtonBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton primaryButton,
            @NonNull AppCompatButton secondaryButton) {
        // The three calls pair each argument with a different key, in the same order as the fields
        // are declared.
        LibApplication.ii_3(this, rootLayout, 49);
        LibApplication.ii_3(this, primaryButton, 119);
        LibApplication.ii_3(this, secondaryButton, 138);
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) LibApplication.ii(this, 7);
    }
}
