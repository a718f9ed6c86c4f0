package p2;

/**
 * The Callsign SDK's IdResources under the name its files in this package import; the ids stand in res.IdResources.
 */
public class IdResources extends res.IdResources {
}
