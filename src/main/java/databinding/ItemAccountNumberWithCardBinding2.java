/*
 * Links the item_account_number_with_card layout to a MenuModel. setAccountNumberUIModel copies
 * the model's display name and account number into two TextViews and its primary logo into an
 * ImageView. inflate adds the layout's children straight into the given parent and looks the three
 * views up there. That parent becomes the binding's root, so callers set the model only after
 * inflate returns an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import models.MenuModel;
import uk.co.alviro.creditcard.R;

/**
 * The binding of layout/item_account_number_with_card.xml: its expressions show the More menu
 * header's name, account number and card art, as the data-binding compiler binds them.
 */
public final class ItemAccountNumberWithCardBinding2 {
    /**
     * This is the caller's parent, not a view created by inflation, since the merged children have
     * no root of their own.
     */
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageView imageCardArt;
    @NonNull
    public final TextView textDisplayName;
    @NonNull
    public final TextView textAccountNumber;
    /**
     * The last model passed in, returned by the getter; it starts as null.
     */
    @Nullable
    private MenuModel accountNumberUIModel;

    private ItemAccountNumberWithCardBinding2(@NonNull ViewGroup rootView, @NonNull ImageView imageCardArt,
            @NonNull TextView textDisplayName, @NonNull TextView textAccountNumber) {
        this.rootView = rootView;
        this.imageCardArt = imageCardArt;
        this.textDisplayName = textDisplayName;
        this.textAccountNumber = textAccountNumber;
    }

    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @Nullable
    public MenuModel getAccountNumberUIModel() {
        return accountNumberUIModel;
    }

    /**
     * Stores the model first, so the getter reflects the call even when the model is null.
     */
    public void setAccountNumberUIModel(@Nullable MenuModel model) {
        accountNumberUIModel = model;
        // A null model clears both texts by setting null.
        textDisplayName.setText(model == null ? null : model.getDisplayName());
        textAccountNumber.setText(model == null ? null : model.getAccountNumber());
        // The logo is a drawable resource id. When the model or its logo is null, the image is
        // left as it was, so an earlier card art stays visible.
        Integer logo = model == null ? null : model.getPrimaryLogo();
        if (logo != null) {
            imageCardArt.setImageResource(logo);
        }
    }

    /** The layout's root is a merge tag, so it is always inflated into [parent]. */
    @NonNull
    public static ItemAccountNumberWithCardBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is ignored and true is passed, because merged content can only be
        // inflated into a parent.
        inflater.inflate(R.layout.item_account_number_with_card, parent, true);
        // Lookups search the whole parent, so if the parent already holds views with these ids,
        // whichever findViewById reaches first is bound.
        ImageView imageCardArt = parent.findViewById(R.id.imageCardArt);
        TextView textDisplayName = parent.findViewById(R.id.textDisplayName);
        TextView textAccountNumber = parent.findViewById(R.id.textAccountNumber);
        // All three views must be found, or the binding is not built.
        if (imageCardArt == null || textDisplayName == null || textAccountNumber == null) {
            throw new NullPointerException("Missing required view in item_account_number_with_card layout");
        }
        // The parent is passed as rootView, so getRoot returns the caller's own container.
        return new ItemAccountNumberWithCardBinding2(parent, imageCardArt, textDisplayName, textAccountNumber);
    }
}
