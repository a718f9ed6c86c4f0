/*
 * Binds the card screen layout, whose root is a FrameLayout, to typed fields for its back button,
 * card details, wallet button, menu sections, security switch, developer entries, logout button,
 * version label and status message. Both inflate overloads create the view unattached and pass it
 * to bind. bind resolves every child by id and throws NullPointerException if any is absent, then
 * calls the private constructor. The add-to-wallet child is wrapped in its own
 * WalletLoadInterstitialViewBinding rather than held as a plain view, so callers reach that button
 * through addToWallet.getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.ui.orion.view_card.CardDetailsView;
import uk.co.alviro.creditcard.ui.widgets.StatusMessageView;

/** The view binding of layout/view_card.xml, as the view-binding compiler makes it. */
public final class ViewCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final CardDetailsView cardDetails;
    @NonNull
    public final WalletLoadInterstitialViewBinding addToWallet;
    @NonNull
    public final TextView sectionCard;
    @NonNull
    public final TextView sectionLoadSpendingCap;
    @NonNull
    public final TextView sectionCreditLimitPreference;
    @NonNull
    public final TextView sectionCreditLimitIncreases;
    @NonNull
    public final TextView menuButtonTrustedRetailers;
    @NonNull
    public final TextView menuButtonCreditScore;
    @NonNull
    public final TextView activityRetailersDiscount;
    @NonNull
    public final LinearLayout sectionBalanceTransfersMoneyBalanceTransferAndLoadPayee;
    @NonNull
    public final TextView totalBalanceLoadBalance;
    @NonNull
    public final TextView totalBalanceLoadPayee;
    @NonNull
    public final TextView sectionSecurity;
    @NonNull
    public final Switch biometricsStatusSwitch;
    @NonNull
    public final View biometricsSeparator;
    @NonNull
    public final TextView sectionPasscodes;
    @NonNull
    public final TextView sectionThirdPartyPermissions;
    @NonNull
    public final TextView sectionAccount;
    @NonNull
    public final TextView sectionStatements;
    @NonNull
    public final TextView sectionFullAccountDetails;
    @NonNull
    public final TextView sectionManageDirectDebit;
    @NonNull
    public final TextView sectionPreferences;
    @NonNull
    public final TextView sectionAlertPreferences;
    @NonNull
    public final TextView sectionMarketingPreference;
    @NonNull
    public final TextView menuButtonDevEnvironment;
    @NonNull
    public final TextView menuButtonDevAppVersionChange;
    @NonNull
    public final TextView menuButtonDevFeatureToggles;
    @NonNull
    public final Button buttonLogout;
    @NonNull
    public final TextView labelAppVersion;
    @NonNull
    public final StatusMessageView loadCard;

    /**
     * Private, so instances come only from bind. It stores each argument unchanged in the field of
     * the same name, which means the parameter order must match the call at the end of bind.
     */
    private ViewCardBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton, @NonNull CardDetailsView cardDetails, @NonNull WalletLoadInterstitialViewBinding addToWallet, @NonNull TextView sectionCard, @NonNull TextView sectionLoadSpendingCap, @NonNull TextView sectionCreditLimitPreference, @NonNull TextView sectionCreditLimitIncreases, @NonNull TextView menuButtonTrustedRetailers, @NonNull TextView menuButtonCreditScore, @NonNull TextView activityRetailersDiscount, @NonNull LinearLayout sectionBalanceTransfersMoneyBalanceTransferAndLoadPayee, @NonNull TextView totalBalanceLoadBalance, @NonNull TextView totalBalanceLoadPayee, @NonNull TextView sectionSecurity, @NonNull Switch biometricsStatusSwitch, @NonNull View biometricsSeparator, @NonNull TextView sectionPasscodes, @NonNull TextView sectionThirdPartyPermissions, @NonNull TextView sectionAccount, @NonNull TextView sectionStatements, @NonNull TextView sectionFullAccountDetails, @NonNull TextView sectionManageDirectDebit, @NonNull TextView sectionPreferences, @NonNull TextView sectionAlertPreferences, @NonNull TextView sectionMarketingPreference, @NonNull TextView menuButtonDevEnvironment, @NonNull TextView menuButtonDevAppVersionChange, @NonNull TextView menuButtonDevFeatureToggles, @NonNull Button buttonLogout, @NonNull TextView labelAppVersion, @NonNull StatusMessageView loadCard) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cardDetails = cardDetails;
        this.addToWallet = addToWallet;
        this.sectionCard = sectionCard;
        this.sectionLoadSpendingCap = sectionLoadSpendingCap;
        this.sectionCreditLimitPreference = sectionCreditLimitPreference;
        this.sectionCreditLimitIncreases = sectionCreditLimitIncreases;
        this.menuButtonTrustedRetailers = menuButtonTrustedRetailers;
        this.menuButtonCreditScore = menuButtonCreditScore;
        this.activityRetailersDiscount = activityRetailersDiscount;
        this.sectionBalanceTransfersMoneyBalanceTransferAndLoadPayee = sectionBalanceTransfersMoneyBalanceTransferAndLoadPayee;
        this.totalBalanceLoadBalance = totalBalanceLoadBalance;
        this.totalBalanceLoadPayee = totalBalanceLoadPayee;
        this.sectionSecurity = sectionSecurity;
        this.biometricsStatusSwitch = biometricsStatusSwitch;
        this.biometricsSeparator = biometricsSeparator;
        this.sectionPasscodes = sectionPasscodes;
        this.sectionThirdPartyPermissions = sectionThirdPartyPermissions;
        this.sectionAccount = sectionAccount;
        this.sectionStatements = sectionStatements;
        this.sectionFullAccountDetails = sectionFullAccountDetails;
        this.sectionManageDirectDebit = sectionManageDirectDebit;
        this.sectionPreferences = sectionPreferences;
        this.sectionAlertPreferences = sectionAlertPreferences;
        this.sectionMarketingPreference = sectionMarketingPreference;
        this.menuButtonDevEnvironment = menuButtonDevEnvironment;
        this.menuButtonDevAppVersionChange = menuButtonDevAppVersionChange;
        this.menuButtonDevFeatureToggles = menuButtonDevFeatureToggles;
        this.buttonLogout = buttonLogout;
        this.labelAppVersion = labelAppVersion;
        this.loadCard = loadCard;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Satisfies ViewBinding by returning the same FrameLayout instance that bind was given.
        return rootView;
    }

    @NonNull
    public static ViewCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach. The root is created detached, and
        // the caller adds it to the hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false. With true, the inflater would return the parent
        // instead of the new root, and bind would search and cast the wrong view. A non-null
        // parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.view_card, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because the root is added to
            // it here before binding.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCardBinding bind(@NonNull View rootView) {
        ImageButton backButton = rootView.findViewById(R.id.backButton);
        CardDetailsView cardDetails = rootView.findViewById(R.id.cardDetails);
        // The wallet child is checked ahead of the shared check below because the next line wraps
        // it in its own binding. A missing wallet view fails with the same message as the other
        // children.
        View addToWalletView = rootView.findViewById(R.id.addToWallet);
        if (addToWalletView == null) {
            throw new NullPointerException("Missing required view in view_card layout");
        }
        // Wraps the found view. WalletLoadInterstitialViewBinding.bind casts it to Button, so a
        // wallet view of any other type fails here with ClassCastException.
        WalletLoadInterstitialViewBinding addToWallet = WalletLoadInterstitialViewBinding.bind(addToWalletView);
        // Each lookup is assigned to a typed local. A view with the right id but a different class
        // therefore fails at that assignment with ClassCastException, before the null check runs.
        TextView sectionCard = rootView.findViewById(R.id.sectionCard);
        TextView sectionLoadSpendingCap = rootView.findViewById(R.id.sectionLoadSpendingCap);
        TextView sectionCreditLimitPreference = rootView.findViewById(R.id.sectionCreditLimitPreference);
        TextView sectionCreditLimitIncreases = rootView.findViewById(R.id.sectionCreditLimitIncreases);
        TextView menuButtonTrustedRetailers = rootView.findViewById(R.id.menuButtonTrustedRetailers);
        TextView menuButtonCreditScore = rootView.findViewById(R.id.menuButtonCreditScore);
        TextView activityRetailersDiscount = rootView.findViewById(R.id.activityRetailersDiscount);
        LinearLayout sectionBalanceTransfersMoneyBalanceTransferAndLoadPayee = rootView.findViewById(R.id.sectionBalanceTransfersMoneyBalanceTransferAndLoadPayee);
        TextView totalBalanceLoadBalance = rootView.findViewById(R.id.totalBalanceLoadBalance);
        TextView totalBalanceLoadPayee = rootView.findViewById(R.id.totalBalanceLoadPayee);
        TextView sectionSecurity = rootView.findViewById(R.id.sectionSecurity);
        Switch biometricsStatusSwitch = rootView.findViewById(R.id.biometricsStatusSwitch);
        View biometricsSeparator = rootView.findViewById(R.id.biometricsSeparator);
        TextView sectionPasscodes = rootView.findViewById(R.id.sectionPasscodes);
        TextView sectionThirdPartyPermissions = rootView.findViewById(R.id.sectionThirdPartyPermissions);
        TextView sectionAccount = rootView.findViewById(R.id.sectionAccount);
        TextView sectionStatements = rootView.findViewById(R.id.sectionStatements);
        TextView sectionFullAccountDetails = rootView.findViewById(R.id.sectionFullAccountDetails);
        TextView sectionManageDirectDebit = rootView.findViewById(R.id.sectionManageDirectDebit);
        TextView sectionPreferences = rootView.findViewById(R.id.sectionPreferences);
        TextView sectionAlertPreferences = rootView.findViewById(R.id.sectionAlertPreferences);
        TextView sectionMarketingPreference = rootView.findViewById(R.id.sectionMarketingPreference);
        TextView menuButtonDevEnvironment = rootView.findViewById(R.id.menuButtonDevEnvironment);
        TextView menuButtonDevAppVersionChange = rootView.findViewById(R.id.menuButtonDevAppVersionChange);
        TextView menuButtonDevFeatureToggles = rootView.findViewById(R.id.menuButtonDevFeatureToggles);
        Button buttonLogout = rootView.findViewById(R.id.buttonLogout);
        TextView labelAppVersion = rootView.findViewById(R.id.labelAppVersion);
        StatusMessageView loadCard = rootView.findViewById(R.id.loadCard);
        // One combined check covers the 30 remaining lookups and stops at the first null. The
        // message is the same whichever id is absent.
        if (backButton == null || cardDetails == null || sectionCard == null || sectionLoadSpendingCap == null || sectionCreditLimitPreference == null || sectionCreditLimitIncreases == null || menuButtonTrustedRetailers == null || menuButtonCreditScore == null || activityRetailersDiscount == null || sectionBalanceTransfersMoneyBalanceTransferAndLoadPayee == null || totalBalanceLoadBalance == null || totalBalanceLoadPayee == null || sectionSecurity == null || biometricsStatusSwitch == null || biometricsSeparator == null || sectionPasscodes == null || sectionThirdPartyPermissions == null || sectionAccount == null || sectionStatements == null || sectionFullAccountDetails == null || sectionManageDirectDebit == null || sectionPreferences == null || sectionAlertPreferences == null || sectionMarketingPreference == null || menuButtonDevEnvironment == null || menuButtonDevAppVersionChange == null || menuButtonDevFeatureToggles == null || buttonLogout == null || labelAppVersion == null || loadCard == null) {
            throw new NullPointerException("Missing required view in view_card layout");
        }
        // The root is cast only after every child has been found, so a missing child is reported
        // before a wrong root type. The arguments follow the constructor's parameter order.
        return new ViewCardBinding((FrameLayout) rootView, backButton, cardDetails, addToWallet, sectionCard, sectionLoadSpendingCap, sectionCreditLimitPreference, sectionCreditLimitIncreases, menuButtonTrustedRetailers, menuButtonCreditScore, activityRetailersDiscount, sectionBalanceTransfersMoneyBalanceTransferAndLoadPayee, totalBalanceLoadBalance, totalBalanceLoadPayee, sectionSecurity, biometricsStatusSwitch, biometricsSeparator, sectionPasscodes, sectionThirdPartyPermissions, sectionAccount, sectionStatements, sectionFullAccountDetails, sectionManageDirectDebit, sectionPreferences, sectionAlertPreferences, sectionMarketingPreference, menuButtonDevEnvironment, menuButtonDevAppVersionChange, menuButtonDevFeatureToggles, buttonLogout, labelAppVersion, loadCard);
    }
}
