/*
 * Subclass of MapWrapper that adds nothing of its own; its constructor passes the base store
 * straight to MapWrapper.
 */
package data.map;

import wrappers.MapWrapper;

public class ListMap extends MapWrapper {
    public ListMap(MapStore base) {
        super(base);
    }
}
