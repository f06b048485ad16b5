package ballerina.docker;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Value class of the docker:FileConfig record.
 */
public class $value$FileConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * The three record fields live here, not in the underlying map. Every map override below must
     * list them in this same order.
     */
    String sourceFile;
    String target;
    boolean isBallerinaConf;
    
    /**
     * Record initializer run on a strand. It is either entered fresh or resumed, in which case its
     * locals come back from the frame that the default branch pushed.
     */
    public static Object FileConfig__init_(Strand strand, MapValue value){
        // A cancelled strand fails here, before the default is written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        boolean flag = false;
        String name = null;
        Object result = null;
        int state = 0;
        // Resuming pops the top frame. The decrement must come before the index, to match the
        // post-increment used when saving.
        if (strand.resumeIndex > 0) {
            final FileConfig__init_Frame frame =
                    (FileConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            value = frame.$__self;
            flag = frame._2;
            name = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:{
                {
                    // The default false goes through MapUtils.handleMapStore instead of being
                    // written to the field directly.
                    MapUtils.handleMapStore(value, "isBallerinaConf", false);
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
                final FileConfig__init_Frame frame = new FileConfig__init_Frame();
                frame._1 = result;
                frame.$__self = value;
                frame._2 = flag;
                frame._4 = name;
                frame.state = state;
                // The frame must carry exactly the locals restored above, or a resumed call sees
                // stale values.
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
     *
     * @return Value struct
     */
    @Override
    public V get(Object key) {

        // A non-String key throws ClassCastException. A null key makes the string switch throw
        // NullPointerException. The same holds in the other overrides.
        String k = (String) key;

        switch (k) {
            case "sourceFile":
                return (V) sourceFile;
            case "target":
                return (V) target;
            case "isBallerinaConf":
                // The boolean is boxed here, so this key never yields null.
                return (V) Boolean.valueOf(isBallerinaConf);
            default:
                return super.get(k);
        }
    }

    /**
     * Add a key and a value to the field or update field value.
     *
     * @param key   key
     * @param value value
     *
     * @return value
     */
    @Override
    protected V putValue(K key, V value) {

        String k = (String) key;


        switch (k) {
            case "sourceFile":
                String oldSourceFile = this.sourceFile;
                this.sourceFile = (String) value;
                return (V) oldSourceFile;
            case "target":
                String oldTarget = this.target;
                this.target = (String) value;
                return (V) oldTarget;
            case "isBallerinaConf":
                Boolean oldIsBallerinaConf = isBallerinaConf;
                // Unboxing happens before the field changes. A null value throws
                // NullPointerException and a non-Boolean throws ClassCastException.
                this.isBallerinaConf = (Boolean) value;
                return (V) oldIsBallerinaConf;
            default:
                return super.putValue(key, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();

        // Builds a fresh snapshot, fields first and then the underlying entries. Editing it does
        // not change the record.
        entrySet.add(new AbstractMap.SimpleEntry("sourceFile", sourceFile));
        entrySet.add(new AbstractMap.SimpleEntry("target", target));
        entrySet.add(new AbstractMap.SimpleEntry("isBallerinaConf", Boolean.valueOf(isBallerinaConf)));
        entrySet.addAll(super.entrySet());

        return entrySet;
    }

    /**
     * Returns true if this map contains a mapping for the specified key.
     *
     * @param key The key whose presence in this record is to be tested
     *
     * @return true if this map contains a mapping for the specified value, otherwise false
     */
    @Override
    public boolean containsKey(Object key) {
        String k = (String) key;

        // The fields count as present even when they hold null.
        switch (k) {
            case "sourceFile":
                return true;
            case "target":
                return true;
            case "isBallerinaConf":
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
        // Uses the same order as entrySet and getKeys, so positions line up.
        List<V> values = new ArrayList();
        values.add((V) sourceFile);
        values.add((V) target);
        values.add((V) Boolean.valueOf(isBallerinaConf));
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
        // This relies on field keys never reaching the underlying map, which putValue ensures. For
        // example, two extra keys give a size of 5.
        size += 3;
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
        // Runs before the switch, so it applies to field and non-field keys alike.
        super.validateFreezeStatus();
        switch (k) {
            case "sourceFile":
                throw new UnsupportedOperationException();
            case "target":
                throw new UnsupportedOperationException();
            case "isBallerinaConf":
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
        keySet.add((K) "sourceFile");
        keySet.add((K) "target");
        keySet.add((K) "isBallerinaConf");

        keySet.addAll(super.keySet());
        // The set drops duplicates. The array is a String[] cast to K[], so in use K must be
        // String.
        return keySet.toArray((K[]) new String[keySet.size()]);
    }


    public $value$FileConfig(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue value) {
        // The initializer's result is discarded.
        FileConfig__init_(strand, value);
    }
}
