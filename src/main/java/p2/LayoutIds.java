package p2;

/**
 * The Callsign SDK's LayoutIds under the name its files in this package import; the ids stand in res.LayoutIds.
 */
public class LayoutIds extends res.LayoutIds {
}
