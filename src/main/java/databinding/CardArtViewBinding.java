/*
 * Binds the card art widget's four views to a CardArtUIModel. The constructor finds the views and
 * calls invalidateAll. setCardArtUIModel and setViewModel register the model in the single
 * observable slot before storing it in the base class. executeBindings then copies the image, last
 * four digits, text colour, and the overlay and error images with their visibility onto the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ViewModelBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel;

/**
 * The data binding of layout/card_art_view.xml, as the data-binding compiler makes it: its
 * variable cardArtUIModel shows the card's image, the last four digits in the card's text colour,
 * and the overlay and error marks, and rebinds whenever the model notifies a change.
 */
public class CardArtViewBinding extends ViewModelBinding<CardArtUIModel> {
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final ImageView overlayImage;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final TextView cardLastFourNumber;

    public CardArtViewBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // One observable slot, used for the model itself, plus the generated variable id of
        // cardArtUIModel.
        super(component, root, 1, res.BR.cardArtUIModel);
        cardImage = root.findViewById(R.id.card_art_image);
        overlayImage = root.findViewById(R.id.card_art_overlay);
        errorImage = root.findViewById(R.id.card_art_error);
        cardLastFourNumber = root.findViewById(R.id.card_art_last_four);
        invalidateAll();
    }

    @NonNull
    public static CardArtViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation goes through the data-binding library, here with a null component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_art_view, parent, attachToParent, null);
    }

    @Nullable
    public CardArtUIModel getCardArtUIModel() {
        return viewModel;
    }

    /**
     * Setter under the variable's own name; it delegates to setViewModel, so both paths register
     * the model.
     */
    public void setCardArtUIModel(@Nullable CardArtUIModel model) {
        setViewModel(model);
    }

    @Override
    public void setViewModel(@Nullable CardArtUIModel model) {
        // Slot 0 then follows the new model, or is emptied when the model is null.
        updateRegistration(0, model);
        super.setViewModel(model);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        CardArtUIModel model = viewModel;
        // With no model the views keep their last values.
        if (model == null) return;
        Integer image = model.getCardImage();
        // A null image leaves the current image in place rather than clearing it; a null text
        // colour two lines below does the same for the colour.
        if (image != null) cardImage.setImageResource(image);
        cardLastFourNumber.setText(model.getCardLastFourNumber());
        Integer textColor = model.getCardTextColor();
        if (textColor != null) cardLastFourNumber.setTextColor(textColor);
        // The overlay and error images are set on every pass, whatever the show flags say; the
        // flags only decide between VISIBLE and GONE.
        overlayImage.setImageResource(model.getOverlayImage());
        overlayImage.setVisibility(model.getShowOverlayImage() ? View.VISIBLE : View.GONE);
        errorImage.setImageResource(model.getErrorImage());
        errorImage.setVisibility(model.getShowErrorImage() ? View.VISIBLE : View.GONE);
    }
}
