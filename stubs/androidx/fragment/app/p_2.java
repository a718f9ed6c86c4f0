package androidx.fragment.app;

/**
 * Stand-in for the obfuscated name the Callsign SDK's hub (buttonsToHide) gives the host activity of its screens
 * (androidx's FragmentActivity); the hub only hands it on.
 */
public abstract class p_2 extends FragmentActivity {
}
