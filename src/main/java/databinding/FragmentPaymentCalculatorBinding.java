/*
 * Holds typed references to the ten views of the fragment_payment_calculator layout, under a
 * ScrollView root. They are card number, due date, selected amount and interest texts, a
 * PaymentSliderView, a details text and three buttons. Instances come from inflate, which creates
 * the view tree and hands its root to bind, or from bind alone on an existing tree. Each field is
 * set once in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentSliderView;

/** The view binding of layout/fragment_payment_calculator.xml, as the view-binding compiler makes it. */
public final class FragmentPaymentCalculatorBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final TextView paymentDue;
    @NonNull
    public final TextView selectedAmount;
    @NonNull
    public final TextView interest;
    @NonNull
    public final TextView interestOver12Months;
    /**
     * A custom view type from the app's payment UI, so the layout must place that exact class, or
     * a subclass, at this id.
     */
    @NonNull
    public final PaymentSliderView paymentSlider;
    @NonNull
    public final TextView paymentDetails;
    @NonNull
    public final Button payButton;
    @NonNull
    public final Button payByCardButton;
    @NonNull
    public final Button directDebitButton;

    private FragmentPaymentCalculatorBinding(@NonNull ScrollView rootView, @NonNull TextView cardNumber, @NonNull TextView paymentDue, @NonNull TextView selectedAmount, @NonNull TextView interest, @NonNull TextView interestOver12Months, @NonNull PaymentSliderView paymentSlider, @NonNull TextView paymentDetails, @NonNull Button payButton, @NonNull Button payByCardButton, @NonNull Button directDebitButton) {
        this.rootView = rootView;
        this.cardNumber = cardNumber;
        this.paymentDue = paymentDue;
        this.selectedAmount = selectedAmount;
        this.interest = interest;
        this.interestOver12Months = interestOver12Months;
        this.paymentSlider = paymentSlider;
        this.paymentDetails = paymentDetails;
        this.payButton = payButton;
        this.payByCardButton = payByCardButton;
        this.directDebitButton = directDebitButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload here takes a parent and an attach flag; callers wanting a detached
     * view pass null and false.
     */
    @NonNull
    public static FragmentPaymentCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the ScrollView root itself rather than the
        // parent. A non-null parent still sets the root's layout params.
        View root = inflater.inflate(R.layout.fragment_payment_calculator, parent, false);
        // When attaching, the parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentCalculatorBinding bind(@NonNull View rootView) {
        // The explicit casts check each found view against its field type here in bind. A view of
        // another class at one of these ids throws ClassCastException at bind time rather than
        // later. Lookup results are not null-checked before construction.
        return new FragmentPaymentCalculatorBinding((ScrollView) rootView, (TextView) rootView.findViewById(R.id.cardNumber),
                (TextView) rootView.findViewById(R.id.paymentDue),
                (TextView) rootView.findViewById(R.id.selectedAmount),
                (TextView) rootView.findViewById(R.id.interest),
                (TextView) rootView.findViewById(R.id.interestOver12Months),
                (PaymentSliderView) rootView.findViewById(R.id.paymentSlider),
                (TextView) rootView.findViewById(R.id.paymentDetails),
                (Button) rootView.findViewById(R.id.payButton),
                (Button) rootView.findViewById(R.id.payByCardButton),
                (Button) rootView.findViewById(R.id.directDebitButton));
    }
}
