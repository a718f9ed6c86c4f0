package markers

/** Marks the app's own map types. */
interface MapMarker
