/*
 * Declares a map from any key to StoredValue, also typed as MapMarker, with a single shared
 * factory for building new instances.
 */
package data.map;

import java.util.Map;

import markers.MapMarker;
import values.StoredValue;

public interface MapStore extends Map<Object, StoredValue>, MapMarker {
    MapFactory FACTORY = MapFactory.INSTANCE;

    final class MapFactory {
        static final MapFactory INSTANCE = new MapFactory();

        /**
         * The private constructor leaves INSTANCE, reached through FACTORY, as the only factory
         * object.
         */
        private MapFactory() {}

        /**
         * Builds a fresh map on each call: a ValueMap when freeze is true, otherwise a
         * SyncValueMap.
         */
        public final MapStore create(boolean freeze) {
            return (freeze ? new ValueMap() : new SyncValueMap());
        }
    }
}
