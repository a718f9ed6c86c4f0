/*
 * Wraps an already inflated onboarding layout whose root is a LinearLayout and gives typed access
 * to its button and text view. The constructor is private, so bind is the only way to create one.
 * It looks both children up by id and returns the root through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.creditcard.R;

/** The view binding of layout/tips_onboarding.xml (the tips screen's onboarding step), as the view-binding compiler makes it. */
public final class TipsOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button onboardingButton;
    @NonNull
    public final TextView onboardingText;

    private TipsOnboardingBinding(@NonNull LinearLayout rootView, @NonNull Button onboardingButton, @NonNull TextView onboardingText) {
        this.rootView = rootView;
        this.onboardingButton = onboardingButton;
        this.onboardingText = onboardingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipsOnboardingBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new TipsOnboardingBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.onboardingButton),
                rootView.findViewById(R.id.onboardingText));
    }
}
