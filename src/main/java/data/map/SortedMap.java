/*
 * Subclass of MapWrapper that adds nothing of its own; its constructor passes the base store
 * straight to MapWrapper.
 */
package data.map;

import wrappers.MapWrapper;

public class SortedMap extends MapWrapper {
    public SortedMap(MapStore base) {
        super(base);
    }
}
