/*
 * Gives typed access to the card details layout: embossed name, card number, expiry date, interest
 * rate and a CvvButton. inflate builds the tree without attaching. bind looks up the five views by
 * id, throws NullPointerException if any is missing, and the private constructor stores them with
 * the LinearLayout root. The binding only holds the views; filling them is left to the code that
 * uses it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.ui.orion.view_card.CvvButton;

/** The view binding of layout/card_details.xml, as the view-binding compiler makes it. */
public final class CardDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView embossedName;
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final TextView expiryDate;
    @NonNull
    public final TextView interestRate;
    /**
     * A CvvButton, so the layout must declare that view type at id cardCvv.
     */
    @NonNull
    public final CvvButton cardCvv;

    private CardDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView embossedName, @NonNull TextView cardNumber, @NonNull TextView expiryDate, @NonNull TextView interestRate, @NonNull CvvButton cardCvv) {
        this.rootView = rootView;
        this.embossedName = embossedName;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.interestRate = interestRate;
        this.cardCvv = cardCvv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the layout's root; a true attachToParent then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.card_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailsBinding bind(@NonNull View rootView) {
        TextView embossedName = rootView.findViewById(R.id.embossedName);
        TextView cardNumber = rootView.findViewById(R.id.cardNumber);
        TextView expiryDate = rootView.findViewById(R.id.expiryDate);
        TextView interestRate = rootView.findViewById(R.id.interestRate);
        CvvButton cardCvv = rootView.findViewById(R.id.cardCvv);
        // A single missing view rejects the whole layout, and the message names the layout but not
        // the view.
        if (embossedName == null || cardNumber == null || expiryDate == null || interestRate == null || cardCvv == null) {
            throw new NullPointerException("Missing required view in card_details layout");
        }
        // A root other than LinearLayout throws ClassCastException.
        return new CardDetailsBinding((LinearLayout) rootView, embossedName, cardNumber, expiryDate, interestRate, cardCvv);
    }
}
