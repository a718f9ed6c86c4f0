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

import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel;

/**
 * The data binding of layout/card_art_view.xml, as the data-binding compiler makes it: its
 * variable cardArtUIModel shows the card's image, the last four digits in the card's text colour,
 * and the overlay and error marks, and rebinds whenever the model notifies a change.
 */
public class CardArtViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final ImageView overlayImage;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final TextView cardLastFourNumber;
    @Nullable
    private CardArtUIModel cardArtUIModel;
    private boolean dirty;

    public CardArtViewBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 1);
        cardImage = root.findViewById(R.id.card_art_image);
        overlayImage = root.findViewById(R.id.card_art_overlay);
        errorImage = root.findViewById(R.id.card_art_error);
        cardLastFourNumber = root.findViewById(R.id.card_art_last_four);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CardArtViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_art_view, parent, attachToParent, null);
    }

    @Nullable
    public CardArtUIModel getCardArtUIModel() {
        return cardArtUIModel;
    }

    public void setCardArtUIModel(@Nullable CardArtUIModel model) {
        updateRegistration(0, model);
        cardArtUIModel = model;
        notifyPropertyChanged(res.BR.cardArtUIModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != res.BR.cardArtUIModel) return false;
        setCardArtUIModel((CardArtUIModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId == 0;
    }

    @Override
    protected void requestRebind() {
        dirty = true;
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        CardArtUIModel model = cardArtUIModel;
        if (model == null) return;
        Integer image = model.getCardImage();
        if (image != null) cardImage.setImageResource(image);
        cardLastFourNumber.setText(model.getCardLastFourNumber());
        Integer textColor = model.getCardTextColor();
        if (textColor != null) cardLastFourNumber.setTextColor(textColor);
        overlayImage.setImageResource(model.getOverlayImage());
        overlayImage.setVisibility(model.getShowOverlayImage() ? View.VISIBLE : View.GONE);
        errorImage.setImageResource(model.getErrorImage());
        errorImage.setVisibility(model.getShowErrorImage() ? View.VISIBLE : View.GONE);
    }
}
