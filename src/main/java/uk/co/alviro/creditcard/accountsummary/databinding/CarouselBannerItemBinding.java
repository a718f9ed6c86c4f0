/*
 * Wraps an inflated banner row and finds its title, content and dismiss button by id once, when it
 * is constructed, so callers reach them as fields. inflate builds the row and may attach it to a
 * parent.
 */
package uk.co.alviro.creditcard.accountsummary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binding.LayoutBinding;
import uk.co.alviro.creditcard.R;

/** The data binding of layout/carousel_banner_item.xml, which binds no variable: a banner's title, content and dismiss button. */
public class CarouselBannerItemBinding extends LayoutBinding {
    @NonNull public final TextView title;
    @NonNull public final TextView content;
    @NonNull public final Button dismissButton;

    public CarouselBannerItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        content = root.findViewById(R.id.content);
        dismissButton = root.findViewById(R.id.dismissButton);
    }

    @NonNull
    public static CarouselBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the row itself rather than the parent, so
        // the row can be bound; any attaching is done by hand below.
        View root = inflater.inflate(R.layout.carousel_banner_item, parent, false);
        // A null parent leaves the row unattached even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CarouselBannerItemBinding(null, root);
    }
}
