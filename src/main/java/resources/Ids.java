package resources;

/**
 * View ids of the Callsign SDK's PIN screen under the name its files in this package import; the ids stand in
 * res.IdResources.
 */
public class Ids extends res.IdResources {
    public static final int pinGrid = pin_grid;
    public static final int fragment_container = uk.co.alviro.creditcard.R.id.callsign_fragment_container;
}
