package creditcardbindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.LayoutBinding;

/** The data binding of layout/content_payment_calculator.xml, which binds no variable. */
public class ContentPaymentCalculatorBinding extends LayoutBinding {
    public ContentPaymentCalculatorBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
