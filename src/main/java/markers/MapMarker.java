package markers;

/** Marks the data maps (data.map.MapStore). */
public interface MapMarker {
}
