package ballerina.docker;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Value class of the docker:FileConfigs record.
 *
 */
public class $value$FileConfigs<K, V> extends MapValueImpl<K, V> implements MapValue<K, V>{

    /**
     * The only record field, kept outside the underlying map. Each override lists it before the
     * map's own entries.
     */
    ArrayValue files;

    /**
     * This initializer has no default to store, so a fresh run only clears the result.
     * Cancellation and resume are still handled.
     */
    public static Object FileConfigs__init_(Strand strand, MapValue value){
    // A cancelled strand fails here, before any work.
    if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        // Pops the frame saved by the default branch. The decrement must come first to match the
        // post-increment used at save time.
        if (strand.resumeIndex > 0) {
            final FileConfigs__init_Frame frame =
                    (FileConfigs__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            value = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:{
                {
                    result = null;
                }
            }
            // falls through
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default: {
                // unknown state: save the frame so the strand can resume later
                final FileConfigs__init_Frame frame = new FileConfigs__init_Frame();
                frame._1 = result;
                frame.$__self = value;
                frame.state = state;
                // Save exactly the locals restored above.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }

        return result;
    }

    /**
     * Returns the value to which the specified key is mapped.
     *
     * @param key The field name
     * @return Value struct
     */
    @Override
    public V get(Object key) {

        // A non-String key throws ClassCastException, and a null key throws NullPointerException
        // in the string switch.
        String k = (String) key;

        switch (k) {
            case "files":
                return (V) files;
            default:
                return super.get(k);
        }
    }


    /**
     * Add a key and a value to the field or update field value.
     *
     * @param key   key
     * @param value value
     * @return value
     */
    @Override
    protected V putValue(K key, V value) {

        String k = (String) key;


        switch (k) {
            case "files":
                ArrayValue oldFiles = files;
                // A value that is not an ArrayValue throws ClassCastException before the field
                // changes. Null is accepted and stored.
                files = (ArrayValue) value;
                return (V) oldFiles;
            default:
                return super.putValue(key, value);
        }
    }


    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();

        // A fresh snapshot with the field first. Changes to it do not reach the record.
        entrySet.add(new AbstractMap.SimpleEntry("files", files));
        entrySet.addAll(super.entrySet());

        return entrySet;
    }


    /**
     * Returns true if this map contains a mapping for the specified key.
     *
     * @param key The key whose presence in this record is to be tested
     * @return true if this map contains a mapping for the specified value, otherwise false
     */
    @Override
    public boolean containsKey(Object key) {
        String k = (String) key;

        switch (k) {
            // Present even when the field holds null.
            case "files":
                return true;
            default:
                return super.containsKey(k);
        }
    }

    /**
     * Returns a {@link Collection} view of the values contained in this record.
     *
     * @return a collection view of the values contained in this map
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList();
        values.add((V) files);
        values.addAll(super.values());

        return values;

    }


    /**
     * Return the size of the underlying map + Number of fields.
     *
     * @return int  map size + No.of fields
     */
    @Override
    public int size() {
        int size = super.size();
        // The field key never reaches the underlying map. For example, three extra keys give a
        // size of 4.
        size += 1;
        return size;
    }


    /**
     * This method is not allowed for records and will throw {@link UnsupportedOperationException}.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Removing a record field is not allowed and throws {@link UnsupportedOperationException}.
     */
    @Override
    public V remove(Object key) {
        String k = (String) key;
        // Runs before the switch, for every key.
        super.validateFreezeStatus();
        switch (k) {
            case "files":
                throw new UnsupportedOperationException();
            default:
                return super.remove(k);
        }
    }

    /**
     * Return the keys of the records.
     *
     * @return An array of the keys present
     */
    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) "files");

        keySet.addAll(super.keySet());
        // Duplicates are dropped, and the String[] cast means K must be String.
        return keySet.toArray((K[]) new String[keySet.size()]);
    }



    public $value$FileConfigs(BType type){
        super(type);
        }

    public static void $init(Strand strand, MapValue value) {
        // The initializer's result is discarded.
        FileConfigs__init_(strand, value);
    }
}
