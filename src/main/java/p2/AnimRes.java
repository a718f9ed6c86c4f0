package p2;

/**
 * The Callsign SDK's AnimRes under the name its files in this package import; the ids stand in resources.AnimRes.
 */
public class AnimRes extends resources.AnimRes {
}
