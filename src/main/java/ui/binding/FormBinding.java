/*
 * Binds a form layout of eleven parts: a LinearLayout root, an editable input, a label, title and
 * description texts, multi- and single-select widgets, an icon, a nested ButtonBarBinding, a
 * FrameLayout container and a WhitelistSwitch. The constructor receives views that already exist
 * and passes each one to LibApplication.ii_3 with its own integer key. getRoot casts the result of
 * LibApplication.ii with key 109 to View.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.LibApplication;
import com.garvatro.threeds.ui.widgets.MultiSelectView;
import com.garvatro.threeds.ui.widgets.SingleSelectView;
import com.garvatro.threeds.ui.widgets.WhitelistSwitch;

public final class FormBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public AppCompatEditText inputField;
    @NonNull
    public TextView label;
    @NonNull
    public AppCompatTextView titleText;
    @NonNull
    public AppCompatTextView descriptionText;
    @NonNull
    public MultiSelectView multiSelect;
    @NonNull
    public SingleSelectView singleSelect;
    @NonNull
    public ImageView iconImage;
    /**
     * This field holds a ButtonBarBinding rather than a view, so the bar's two buttons and its
     * root are reached through that binding's own fields and getRoot.
     */
    @NonNull
    public ButtonBarBinding buttonBar;
    @NonNull
    public FrameLayout container;
    @NonNull
    public WhitelistSwitch whitelistSwitch;

    public FormBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatEditText inputField,
            @NonNull TextView label, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView descriptionText, @NonNull MultiSelectView multiSelect,
            @NonNull SingleSelectView singleSelect, @NonNull ImageView iconImage,
            @NonNull ButtonBarBinding buttonBar, @NonNull FrameLayout container,
            @NonNull WhitelistSwitch whitelistSwitch) {
        // The eleven calls pair each constructor argument with a different integer key, following
        // the order in which the fields are declared.
        LibApplication.ii_3(this, rootLayout, 121);
        LibApplication.ii_3(this, inputField, 45);
        LibApplication.ii_3(this, label, 97);
        LibApplication.ii_3(this, titleText, 59);
        LibApplication.ii_3(this, descriptionText, 101);
        LibApplication.ii_3(this, multiSelect, 79);
        LibApplication.ii_3(this, singleSelect, 17);
        LibApplication.ii_3(this, iconImage, 31);
        LibApplication.ii_3(this, buttonBar, 6);
        LibApplication.ii_3(this, container, 82);
        LibApplication.ii_3(this, whitelistSwitch, 65);
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) LibApplication.ii(this, 109);
    }
}
