/*
 * Stand-in for the language runtime's map helpers, not the runtime itself: only what the module
 * uses.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Stores into map values.
 */
public class MapUtils {

    /**
     * Stores a field's value into a record through its {@code put}, so a frozen record refuses it.
     */
    public static void handleMapStore(MapValue mapValue, String fieldName, Object value) {
        // This stub stores with no check of the value against the field's type.
        mapValue.put(fieldName, value);
    }
}
