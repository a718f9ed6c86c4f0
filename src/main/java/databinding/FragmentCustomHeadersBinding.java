/*
 * Binds the custom environment configuration form: a scroll-view root, a text naming the
 * environment, seven EditTexts whose ids name base URLs, API versions and a BFF API label and
 * value, five header key and value EditTexts, and save and submit buttons. inflate expands the
 * layout detached, optionally adds it, and passes the root to bind. bind finds all fifteen views,
 * throws a NullPointerException naming the layout if any is absent, and only then builds the
 * holder, so every field of a returned binding is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/fragment_custom_headers.xml, as the view-binding compiler makes it. */
public final class FragmentCustomHeadersBinding implements ViewBinding {
    /**
     * bind casts the root to ScrollView, so the layout's top element must be one.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView textEnvironment;
    /**
     * The binding only holds these inputs and sets no text or listeners on them; reading and
     * filling them is left to the code that uses the binding.
     */
    @NonNull
    public final EditText etBaseUrl;
    @NonNull
    public final EditText etApiVersion;
    @NonNull
    public final EditText etBaseWebUrl;
    @NonNull
    public final EditText etAcqBaseUrl;
    @NonNull
    public final EditText etAcqApiVersion;
    @NonNull
    public final EditText etBffApiLabel;
    @NonNull
    public final EditText etBffApiValue;
    /**
     * Two key/value pairs of header inputs, plus headerValueBffApi, which has a value field but no
     * matching key field among these bindings.
     */
    @NonNull
    public final EditText headerKey;
    @NonNull
    public final EditText headerValue;
    @NonNull
    public final EditText headerKey2;
    @NonNull
    public final EditText headerValue2;
    @NonNull
    public final EditText headerValueBffApi;
    /**
     * No click listeners are attached here, so what save and submit do is decided by the code that
     * uses the binding.
     */
    @NonNull
    public final Button btnSaveConfig;
    @NonNull
    public final Button btnSubmitConfig;

    private FragmentCustomHeadersBinding(@NonNull ScrollView rootView, @NonNull TextView textEnvironment, @NonNull EditText etBaseUrl, @NonNull EditText etApiVersion, @NonNull EditText etBaseWebUrl, @NonNull EditText etAcqBaseUrl, @NonNull EditText etAcqApiVersion, @NonNull EditText etBffApiLabel, @NonNull EditText etBffApiValue, @NonNull EditText headerKey, @NonNull EditText headerValue, @NonNull EditText headerKey2, @NonNull EditText headerValue2, @NonNull EditText headerValueBffApi, @NonNull Button btnSaveConfig, @NonNull Button btnSubmitConfig) {
        this.rootView = rootView;
        this.textEnvironment = textEnvironment;
        this.etBaseUrl = etBaseUrl;
        this.etApiVersion = etApiVersion;
        this.etBaseWebUrl = etBaseWebUrl;
        this.etAcqBaseUrl = etAcqBaseUrl;
        this.etAcqApiVersion = etAcqApiVersion;
        this.etBffApiLabel = etBffApiLabel;
        this.etBffApiValue = etBffApiValue;
        this.headerKey = headerKey;
        this.headerValue = headerValue;
        this.headerKey2 = headerKey2;
        this.headerValue2 = headerValue2;
        this.headerValueBffApi = headerValueBffApi;
        this.btnSaveConfig = btnSaveConfig;
        this.btnSubmitConfig = btnSubmitConfig;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomHeadersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's own root; addView needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_custom_headers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomHeadersBinding bind(@NonNull View rootView) {
        // Every lookup lands in a local first, so the single check below can see all fifteen
        // results before anything is built.
        TextView textEnvironment = rootView.findViewById(R.id.text_environment);
        EditText etBaseUrl = rootView.findViewById(R.id.et_base_url);
        EditText etApiVersion = rootView.findViewById(R.id.et_api_version);
        EditText etBaseWebUrl = rootView.findViewById(R.id.et_base_web_url);
        EditText etAcqBaseUrl = rootView.findViewById(R.id.et_acq_base_url);
        EditText etAcqApiVersion = rootView.findViewById(R.id.et_acq_api_version);
        EditText etBffApiLabel = rootView.findViewById(R.id.et_bff_api_label);
        EditText etBffApiValue = rootView.findViewById(R.id.et_bff_api_value);
        EditText headerKey = rootView.findViewById(R.id.header_key);
        EditText headerValue = rootView.findViewById(R.id.header_value);
        EditText headerKey2 = rootView.findViewById(R.id.header_key2);
        EditText headerValue2 = rootView.findViewById(R.id.header_value2);
        EditText headerValueBffApi = rootView.findViewById(R.id.header_value_bff_api);
        Button btnSaveConfig = rootView.findViewById(R.id.btn_save_config);
        Button btnSubmitConfig = rootView.findViewById(R.id.btn_submit_config);
        // Any one missing id fails the whole bind; the message names the layout but not the id, so
        // compare the XML against the fifteen lookups above to find which returned null.
        if (textEnvironment == null || etBaseUrl == null || etApiVersion == null || etBaseWebUrl == null || etAcqBaseUrl == null || etAcqApiVersion == null || etBffApiLabel == null || etBffApiValue == null || headerKey == null || headerValue == null || headerKey2 == null || headerValue2 == null || headerValueBffApi == null || btnSaveConfig == null || btnSubmitConfig == null) {
            throw new NullPointerException("Missing required view in fragment_custom_headers layout");
        }
        // Arguments follow the constructor's parameter order, and twelve EditText parameters sit
        // in a row, so swapping two, for example headerKey2 and headerValue2, would compile and
        // bind the wrong field.
        return new FragmentCustomHeadersBinding((ScrollView) rootView, textEnvironment, etBaseUrl, etApiVersion, etBaseWebUrl, etAcqBaseUrl, etAcqApiVersion, etBffApiLabel, etBffApiValue, headerKey, headerValue, headerKey2, headerValue2, headerValueBffApi, btnSaveConfig, btnSubmitConfig);
    }
}
