/*
 * Binds the wallet interstitial layout, whose root is a LinearLayout. It gives typed access to the
 * title and message, the add-card group with its wallet button, spinner and skip button, and the
 * added-card group with its done button. inflate creates the view with no parent and passes it to
 * bind. bind resolves each child by id and builds the binding through the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.creditcard.R;

/** The view binding of layout/wallet_load_interstitial.xml, as the view-binding compiler makes it. */
public final class WalletLoadInterstitialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout addCardLayout;
    @NonNull
    public final WalletLoadInterstitialViewBinding addToGooglePayButton;
    @NonNull
    public final ProgressBar wlInterstitialGpaySpinner;
    @NonNull
    public final Button skipButton;
    @NonNull
    public final LinearLayout addedCardLayout;
    @NonNull
    public final Button doneButton;

    private WalletLoadInterstitialBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView messageText, @NonNull LinearLayout addCardLayout,
            @NonNull WalletLoadInterstitialViewBinding addToGooglePayButton, @NonNull ProgressBar wlInterstitialGpaySpinner,
            @NonNull Button skipButton, @NonNull LinearLayout addedCardLayout, @NonNull Button doneButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.addCardLayout = addCardLayout;
        this.addToGooglePayButton = addToGooglePayButton;
        this.wlInterstitialGpaySpinner = wlInterstitialGpaySpinner;
        this.skipButton = skipButton;
        this.addedCardLayout = addedCardLayout;
        this.doneButton = doneButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletLoadInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is created detached and gets no layout params from a
        // parent. Whoever adds it to a container decides its size.
        return bind(inflater.inflate(R.layout.wallet_load_interstitial, null, false));
    }

    @NonNull
    public static WalletLoadInterstitialBinding bind(@NonNull View rootView) {
        // Lookups run in argument order. Because the nested button is wrapped inline, its cast to
        // Button happens while the argument list is built, before the constructor runs.
        return new WalletLoadInterstitialBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.title_text),
                rootView.findViewById(R.id.message_text),
                rootView.findViewById(R.id.add_card_layout),
                WalletLoadInterstitialViewBinding.bind(rootView.findViewById(R.id.add_to_google_pay_button)),
                rootView.findViewById(R.id.wl_interstitial_gpay_spinner),
                rootView.findViewById(R.id.skip_button),
                rootView.findViewById(R.id.added_card_layout),
                rootView.findViewById(R.id.done_button));
    }
}
