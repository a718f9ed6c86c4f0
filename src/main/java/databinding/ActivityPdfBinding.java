/*
 * Gives typed access to the PDF viewer layout's views: a loading animation, the page image,
 * previous and next buttons, a page indicator and a toolbar. inflate builds the tree detached.
 * bind looks up the six views by their snake_case ids, throws NullPointerException if any is
 * absent, and the private constructor keeps them under camelCase names. Callers read the public
 * fields; the class itself sets no text, image or listener.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/activity_pdf.xml, as the view-binding compiler makes it. */
public final class ActivityPdfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A Lottie animation view, found under the layout id loading_animation.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final ImageView pdfImage;
    @NonNull
    public final Button previousButton;
    @NonNull
    public final TextView textViewPdfPageIndicator;
    @NonNull
    public final Toolbar viewPdfToolbar;

    /**
     * Reached only from bind, after all six views have been found.
     */
    private ActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView loadingAnimation,
            @NonNull Button nextButton, @NonNull ImageView pdfImage, @NonNull Button previousButton,
            @NonNull TextView textViewPdfPageIndicator, @NonNull Toolbar viewPdfToolbar) {
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
        this.nextButton = nextButton;
        this.pdfImage = pdfImage;
        this.previousButton = previousButton;
        this.textViewPdfPageIndicator = textViewPdfPageIndicator;
        this.viewPdfToolbar = viewPdfToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_pdf, parent, false);
        // A true attachToParent adds the root to the parent, which must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfBinding bind(@NonNull View rootView) {
        LottieAnimationView loadingAnimation = rootView.findViewById(R.id.loading_animation);
        Button nextButton = rootView.findViewById(R.id.next_button);
        ImageView pdfImage = rootView.findViewById(R.id.pdf_image);
        Button previousButton = rootView.findViewById(R.id.previous_button);
        TextView textViewPdfPageIndicator = rootView.findViewById(R.id.text_view_pdf_page_indicator);
        Toolbar viewPdfToolbar = rootView.findViewById(R.id.view_pdf_toolbar);
        // Any missing view rejects the layout; the message names the layout but not the view.
        if (loadingAnimation == null || nextButton == null || pdfImage == null || previousButton == null
                || textViewPdfPageIndicator == null || viewPdfToolbar == null) {
            throw new NullPointerException("Missing required view in activity_pdf layout");
        }
        // The root must be a LinearLayout, otherwise ClassCastException is thrown.
        return new ActivityPdfBinding((LinearLayout) rootView, loadingAnimation, nextButton, pdfImage,
                previousButton, textViewPdfPageIndicator, viewPdfToolbar);
    }
}
