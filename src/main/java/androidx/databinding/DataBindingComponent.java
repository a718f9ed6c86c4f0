package androidx.databinding;

/**
 * The interface the build tools would otherwise generate for the app: one getter per class of
 * instance binding adapters that the app's layouts use. The app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
