package kotlinx.coroutines;

/**
 * Stand-in for the obfuscated name the Callsign SDK's hub (buttonsToHide) gives a coroutine scope (kotlinx's
 * CoroutineScope); the hub only hands it on.
 */
public interface H_2 extends CoroutineScope {
}
