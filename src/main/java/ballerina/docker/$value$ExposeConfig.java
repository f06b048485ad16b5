/*
 * Represents a record with no fixed fields through the MapValue interface. Every key-based
 * override switches on only a default case and then delegates, so all entries live in the
 * superclass map. Its initializer uses the same frame and state pattern as
 * DockerConfiguration__init_, but it stores nothing and returns null.
 */
package ballerina.docker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ExposeConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Checks for cancellation and restores result, self and state from a saved frame when
     * resumeIndex is positive. Otherwise it moves straight from state 0 to 3 and exits; any other
     * state pushes a frame for a later resume.
     */
    public static Object ExposeConfig__init_(Strand __strand, MapValue $__self) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;

        int state = 0;
        if (__strand.resumeIndex > 0) {
            ExposeConfig__init_Frame frame = 
                ((ExposeConfig__init_Frame) __strand.frames[--__strand.resumeIndex]);

            result = frame._1;
            $__self = frame.$__self;
            state = frame.state;
        }
        loop: while (true) {
            switch (state) {
                case 0:
                    state = 3;
                    result = null;
                    break;
                case 1: 
                case 2:
                case 3:
                    break loop;
                default:
                    {
                        ExposeConfig__init_Frame frame = new ExposeConfig__init_Frame();

                        frame._1 = result;
                        frame.$__self = $__self;
                        frame.state = state;
                        __strand.frames[__strand.resumeIndex++] = frame;
                        break loop;
                    }
            }
        }
        return result;
    }

    @Override
    public V get(Object key) {
        // The key is still cast to String, so a non-String key throws ClassCastException before
        // delegation.
        String fieldName = (String) key;
        switch (fieldName) {
            default:
                break;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            default:
                break;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            default:
                break;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // With no fixed fields, the count is just the superclass size, with no constant added.
        return super.size();
    }

    /**
     * Always throws, so entries leave only through remove.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check runs before delegation for every key.
        this.validateFreezeStatus();
        switch (fieldName) {
            default:
                break;
        }
        return super.remove(key);
    }

    /**
     * Returns the superclass keys in an array created as String[].
     */
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet();
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new String[keys.size()]);
    }

    public $value$ExposeConfig(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue value) {
        ExposeConfig__init_(strand, value);
    }

}
