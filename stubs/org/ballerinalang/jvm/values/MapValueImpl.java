/*
 * Stand-in for the language runtime's map value, not the runtime itself: only what the module uses.
 */
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.types.BType;

/**
 * An insertion-ordered map value. Every store goes through {@link #put}, which refuses a frozen
 * value and then hands the entry to {@link #putValue}, where records keep their fields.
 */
public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {

    private final BType type;

    private boolean frozen;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    /**
     * Makes the value read-only, as the host does with a value it hands out.
     */
    public void freeze() {
        // This stub only flags this value, where the runtime's freeze also freezes the values it
        // holds.
        frozen = true;
    }

    protected void validateFreezeStatus() {
        if (frozen) {
            throw new UnsupportedOperationException("modification not allowed on readonly value of type '"
                    + type.getName() + "'");
        }
    }
}
