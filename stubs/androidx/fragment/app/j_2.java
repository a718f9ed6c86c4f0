package androidx.fragment.app;

/**
 * Stand-in for the obfuscated name the Callsign SDK's hub (buttonsToHide) gives androidx's Fragment (Kotlin files
 * import Fragment as j_2; Java has no import alias): the SDK's screens, named by their class only.
 */
public abstract class j_2 extends Fragment {
}
