/*
 * Binds the environment picker screen: a scroll-view root, a text showing the current environment,
 * and seven EnvironmentOptionView rows. inflate expands the layout without attaching it,
 * optionally adds the root to the parent, and passes it to bind. bind looks up all eight views and
 * throws a NullPointerException naming the layout if any one is missing, so a returned binding has
 * every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ScrollView;
import android.widget.TextView;
import app.environment.EnvironmentOptionView;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/environment.xml, as the view-binding compiler makes it. */
public final class EnvironmentBinding implements ViewBinding {
    /**
     * bind casts the root to ScrollView, so the layout's top element must be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView currentEnvText;
    @NonNull
    public final EnvironmentOptionView sitOption;
    @NonNull
    public final EnvironmentOptionView mockOption;
    @NonNull
    public final EnvironmentOptionView uatOption;
    @NonNull
    public final EnvironmentOptionView s1Option;
    @NonNull
    public final EnvironmentOptionView s2Option;
    @NonNull
    public final EnvironmentOptionView prodOption;
    @NonNull
    public final EnvironmentOptionView customOption;

    private EnvironmentBinding(@NonNull ScrollView rootView, @NonNull TextView currentEnvText, @NonNull EnvironmentOptionView sitOption, @NonNull EnvironmentOptionView mockOption, @NonNull EnvironmentOptionView uatOption, @NonNull EnvironmentOptionView s1Option, @NonNull EnvironmentOptionView s2Option, @NonNull EnvironmentOptionView prodOption, @NonNull EnvironmentOptionView customOption) {
        this.rootView = rootView;
        this.currentEnvText = currentEnvText;
        this.sitOption = sitOption;
        this.mockOption = mockOption;
        this.uatOption = uatOption;
        this.s1Option = s1Option;
        this.s2Option = s2Option;
        this.prodOption = prodOption;
        this.customOption = customOption;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static EnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's root rather than the parent;
        // addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.environment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnvironmentBinding bind(@NonNull View rootView) {
        // findViewById searches the root and all its descendants, so these views may sit at any
        // depth inside the scroll view.
        TextView currentEnvText = rootView.findViewById(R.id.current_env_text);
        EnvironmentOptionView sitOption = rootView.findViewById(R.id.sit_option);
        EnvironmentOptionView mockOption = rootView.findViewById(R.id.mock_option);
        EnvironmentOptionView uatOption = rootView.findViewById(R.id.uat_option);
        EnvironmentOptionView s1Option = rootView.findViewById(R.id.s1_option);
        EnvironmentOptionView s2Option = rootView.findViewById(R.id.s2_option);
        EnvironmentOptionView prodOption = rootView.findViewById(R.id.prod_option);
        EnvironmentOptionView customOption = rootView.findViewById(R.id.custom_option);
        // One combined check covers all eight lookups; the message names the layout only, so after
        // renaming an id in the XML, compare it against the ids listed above to find which lookup
        // returned null.
        if (currentEnvText == null || sitOption == null || mockOption == null || uatOption == null || s1Option == null || s2Option == null || prodOption == null || customOption == null) {
            throw new NullPointerException("Missing required view in environment layout");
        }
        // Arguments follow the constructor's order; the seven option views share one type, so
        // swapping two, such as s1Option and s2Option, would compile and bind the wrong row.
        return new EnvironmentBinding((ScrollView) rootView, currentEnvText, sitOption, mockOption, uatOption, s1Option, s2Option, prodOption, customOption);
    }
}
