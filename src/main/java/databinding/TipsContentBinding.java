/*
 * Wraps the tips title panel, a LinearLayout with a button and a text. This class has no inflate
 * of its own, so TipsBinding builds it by calling bind on the view it finds by id.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.creditcard.R;

/** The view binding of layout/tips_content.xml (the tips screen's title and button), as the view-binding compiler makes it. */
public final class TipsContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button tipsButton;
    @NonNull
    public final TextView tipsText;

    private TipsContentBinding(@NonNull LinearLayout rootView, @NonNull Button tipsButton, @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.tipsButton = tipsButton;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipsContentBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout, and the two children are looked up under it and passed
        // in as found.
        return new TipsContentBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tipsButton),
                rootView.findViewById(R.id.tipsText));
    }
}
