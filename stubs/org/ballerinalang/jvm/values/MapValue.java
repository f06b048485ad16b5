/*
 * Stand-in for the language runtime's map value, not the runtime itself: only what the module uses.
 */
package org.ballerinalang.jvm.values;

import java.util.Map;

/**
 * A map value of the language: records and maps.
 */
public interface MapValue<K, V> extends Map<K, V> {
}
