package accountsummarybindings;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import binding.LayoutBinding;
import uk.co.alviro.creditcard.R;

/** The data binding of layout/layout_failure_error_banners.xml, which binds no variable: the banners' retry. */
public class LayoutFailureErrorBannersBinding extends LayoutBinding {
    public final Button btnRetry;

    public LayoutFailureErrorBannersBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnRetry = root.findViewById(R.id.btnRetry);
    }
}
