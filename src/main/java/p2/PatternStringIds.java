package p2;

/**
 * The Callsign SDK's PatternStringIds under the name its files in this package import; the ids stand in res.PatternStringIds.
 */
public class PatternStringIds extends res.PatternStringIds {
}
