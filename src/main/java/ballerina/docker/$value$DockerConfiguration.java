/*
 * Stores a record with a fixed set of named fields as typed Java fields while exposing it through
 * the MapValue interface, so callers read and write it by string key. Each optional field has a
 * companion $isPresent flag that get, containsKey, entrySet, values, size and getKeys consult.
 * buildImage, push, enableDebug and debugPort have no flag and always count as present. putValue
 * sets a field and its flag, remove clears both, and any key outside the fixed set falls through
 * to the superclass map. $init runs DockerConfiguration__init_, which writes the four defaults
 * through MapUtils.handleMapStore and can save and restore its locals in a strand frame.
 */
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
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * K and V are unchecked: every override casts the key to String and casts field values to V. A
 * non-String key therefore throws ClassCastException, and a null key throws NullPointerException
 * from the string switch.
 */
public class $value$DockerConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing field for the optional "registry" entry; its value counts only while
     * registry$isPresent is true.
     */
    String registry;

    /**
     * Separates an unset field from one explicitly set to null. putValue sets it to true even for
     * a null value, and remove sets it back to false.
     */
    boolean registry$isPresent;

    String name;

    boolean name$isPresent;

    String tag;

    boolean tag$isPresent;

    String username;

    boolean username$isPresent;

    String password;

    boolean password$isPresent;

    String baseImage;

    boolean baseImage$isPresent;

    /**
     * buildImage, push, enableDebug and debugPort carry no presence flag. They are always reported
     * as keys and cannot be removed.
     */
    boolean buildImage;

    boolean push;

    String cmd;

    boolean cmd$isPresent;

    boolean enableDebug;

    /**
     * Held as a primitive long; putValue converts incoming values with TypeChecker.anyToInt rather
     * than a plain cast.
     */
    long debugPort;

    String dockerAPIVersion;

    boolean dockerAPIVersion$isPresent;

    String dockerHost;

    boolean dockerHost$isPresent;

    String dockerCertPath;

    boolean dockerCertPath$isPresent;

    /**
     * Held as a MapValue, so putValue casts whatever is stored under "env" directly to a map.
     */
    MapValue env;

    boolean env$isPresent;

    String dockerConfigPath;

    boolean dockerConfigPath$isPresent;

    /**
     * Initializer run on a strand. It checks for cancellation, restores saved locals when
     * resuming, then steps a small state machine until it reaches a terminal state, and returns
     * the last result, which is null on a normal run.
     */
    public static Object DockerConfiguration__init_(Strand __strand, MapValue $__self) {
        // A cancelled strand stops here, before any default is written.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        boolean self_registry$isPresent = false;
        String self_registry = null;
        boolean self_name$isPresent = false;
        String self_name = null;
        boolean self_tag$isPresent = false;
        String self_tag = null;
        long self_debugPort = 0L;
        String self_dockerAPIVersion = null;
        Object result = null;

        int state = 0;
        // A positive resumeIndex means an earlier call saved a frame. The pre-decrement pops it,
        // restores result, self and the locals, and resumes at the saved state instead of 0.
        if (__strand.resumeIndex > 0) {
            DockerConfiguration__init_Frame frame = 
                ((DockerConfiguration__init_Frame) __strand.frames[--__strand.resumeIndex]);

            result = frame._1;
            $__self = frame.$__self;
            self_registry$isPresent = frame._2;
            self_registry = frame._4;
            self_name$isPresent = frame._5;
            self_name = frame._7;
            self_tag$isPresent = frame._8;
            self_tag = frame._10;
            self_debugPort = frame._11;
            self_dockerAPIVersion = frame._13;
            state = frame.state;
        }
        // Each pass handles the current state. State 0 moves to 3, and states 1, 2 and 3 end the
        // loop, so a fresh run makes exactly two passes.
        loop: while (true) {
            switch (state) {
                case 0:
                    // default values of the record fields
                    MapUtils.handleMapStore($__self, "buildImage", true);
                    MapUtils.handleMapStore($__self, "push", false);
                    MapUtils.handleMapStore($__self, "enableDebug", false);
                    // The writes go through MapUtils.handleMapStore on $__self rather than
                    // assigning the fields here; debugPort is passed as the Long 5005L to match
                    // the primitive long field.
                    MapUtils.handleMapStore($__self, "debugPort", 5005L);
                    // Jumping to 3 makes the next pass leave the loop with result still null.
                    state = 3;
                    result = null;
                    break;
                case 1: 
                case 2:
                case 3:
                    break loop;
                // Any other state copies result, self, the locals and the state into a new frame
                // at resumeIndex, then increments it, so a later call can pick up through the
                // restore block above.
                default:
                    {
                        DockerConfiguration__init_Frame frame = new DockerConfiguration__init_Frame();

                        frame._1 = result;
                        frame.$__self = $__self;
                        frame._2 = self_registry$isPresent;
                        frame._4 = self_registry;
                        frame._5 = self_name$isPresent;
                        frame._7 = self_name;
                        frame._8 = self_tag$isPresent;
                        frame._10 = self_tag;
                        frame._11 = self_debugPort;
                        frame._13 = self_dockerAPIVersion;
                        frame.state = state;
                        __strand.frames[__strand.resumeIndex++] = frame;
                        break loop;
                    }
            }
        }
        return result;
    }

    /**
     * Known keys read the typed fields directly. An optional field that is not present returns
     * null, which looks the same as a field set to null, so containsKey is needed to tell them
     * apart. The four flagless fields are boxed on return.
     */
    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "registry":
                if (!registry$isPresent) {
                    return null;
                }
                return (V) registry;
            case "name":
                if (!name$isPresent) {
                    return null;
                }
                return (V) name;
            case "tag":
                if (!tag$isPresent) {
                    return null;
                }
                return (V) tag;
            case "username":
                if (!username$isPresent) {
                    return null;
                }
                return (V) username;
            case "password":
                if (!password$isPresent) {
                    return null;
                }
                return (V) password;
            case "baseImage":
                if (!baseImage$isPresent) {
                    return null;
                }
                return (V) baseImage;
            case "buildImage":
                return (V) ((Boolean) buildImage);
            case "push":
                return (V) ((Boolean) push);
            case "cmd":
                if (!cmd$isPresent) {
                    return null;
                }
                return (V) cmd;
            case "enableDebug":
                return (V) ((Boolean) enableDebug);
            case "debugPort":
                return (V) ((Long) debugPort);
            case "dockerAPIVersion":
                if (!dockerAPIVersion$isPresent) {
                    return null;
                }
                return (V) dockerAPIVersion;
            case "dockerHost":
                if (!dockerHost$isPresent) {
                    return null;
                }
                return (V) dockerHost;
            case "dockerCertPath":
                if (!dockerCertPath$isPresent) {
                    return null;
                }
                return (V) dockerCertPath;
            case "env":
                if (!env$isPresent) {
                    return null;
                }
                return (V) env;
            case "dockerConfigPath":
                if (!dockerConfigPath$isPresent) {
                    return null;
                }
                return (V) dockerConfigPath;
            default:
                break;
        }
        // Keys outside the fixed set are looked up in the superclass map.
        return super.get(key);
    }

    /**
     * Stores into the typed field for a known key, marks it present and returns the previous field
     * value. That value is null both before the first write and after remove, so it does not show
     * whether the key existed.
     */
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "registry":
                V oldRegistry = (V) registry;
                registry = (String) value;
                registry$isPresent = true;
                return oldRegistry;
            case "name":
                V oldName = (V) name;
                name = (String) value;
                name$isPresent = true;
                return oldName;
            case "tag":
                V oldTag = (V) tag;
                tag = (String) value;
                tag$isPresent = true;
                return oldTag;
            case "username":
                V oldUsername = (V) username;
                username = (String) value;
                username$isPresent = true;
                return oldUsername;
            case "password":
                V oldPassword = (V) password;
                password = (String) value;
                password$isPresent = true;
                return oldPassword;
            case "baseImage":
                V oldBaseImage = (V) baseImage;
                baseImage = (String) value;
                baseImage$isPresent = true;
                return oldBaseImage;
            case "buildImage":
                V oldBuildImage = (V) ((Boolean) buildImage);
                // Casting to Boolean and unboxing means a null or non-Boolean value throws instead
                // of being stored; push and enableDebug behave the same way.
                buildImage = (Boolean) value;
                return oldBuildImage;
            case "push":
                V oldPush = (V) ((Boolean) push);
                push = (Boolean) value;
                return oldPush;
            case "cmd":
                V oldCmd = (V) cmd;
                cmd = (String) value;
                cmd$isPresent = true;
                return oldCmd;
            case "enableDebug":
                V oldEnableDebug = (V) ((Boolean) enableDebug);
                enableDebug = (Boolean) value;
                return oldEnableDebug;
            case "debugPort":
                V oldDebugPort = (V) ((Long) debugPort);
                // anyToInt turns the value into a long for the primitive field, and the old value
                // is returned boxed as a Long.
                debugPort = TypeChecker.anyToInt(value);
                return oldDebugPort;
            case "dockerAPIVersion":
                V oldDockerAPIVersion = (V) dockerAPIVersion;
                dockerAPIVersion = (String) value;
                dockerAPIVersion$isPresent = true;
                return oldDockerAPIVersion;
            case "dockerHost":
                V oldDockerHost = (V) dockerHost;
                dockerHost = (String) value;
                dockerHost$isPresent = true;
                return oldDockerHost;
            case "dockerCertPath":
                V oldDockerCertPath = (V) dockerCertPath;
                dockerCertPath = (String) value;
                dockerCertPath$isPresent = true;
                return oldDockerCertPath;
            case "env":
                V oldEnv = (V) env;
                env = (MapValue) value;
                env$isPresent = true;
                return oldEnv;
            case "dockerConfigPath":
                V oldDockerConfigPath = (V) dockerConfigPath;
                dockerConfigPath = (String) value;
                dockerConfigPath$isPresent = true;
                return oldDockerConfigPath;
            default:
                break;
        }
        // Unknown keys are stored in the superclass map.
        return super.putValue(key, value);
    }

    /**
     * Builds a new LinkedHashSet snapshot. It adds the present optional fields and the four
     * flagless fields in declaration order, then the superclass entries. Changing a returned entry
     * does not write back to the fields.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        if (registry$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("registry", registry));
        }
        if (name$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("name", name));
        }
        if (tag$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("tag", tag));
        }
        if (username$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("username", username));
        }
        if (password$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("password", password));
        }
        if (baseImage$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("baseImage", baseImage));
        }
        // Primitive fields are autoboxed into their entries, and these four are added
        // unconditionally.
        entrySet.add(new AbstractMap.SimpleEntry(
                "buildImage", buildImage));
        entrySet.add(new AbstractMap.SimpleEntry(
                "push", push));
        if (cmd$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("cmd", cmd));
        }
        entrySet.add(new AbstractMap.SimpleEntry(
                "enableDebug", enableDebug));
        entrySet.add(new AbstractMap.SimpleEntry(
                "debugPort", debugPort));
        if (dockerAPIVersion$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("dockerAPIVersion", dockerAPIVersion));
        }
        if (dockerHost$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("dockerHost", dockerHost));
        }
        if (dockerCertPath$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("dockerCertPath", dockerCertPath));
        }
        if (env$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("env", env));
        }
        if (dockerConfigPath$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("dockerConfigPath", dockerConfigPath));
        }
        // Extra keys kept in the superclass map come after all fixed fields.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Optional fields answer from their presence flag and the four flagless fields always answer
     * true. A field that was explicitly set to null still counts as contained.
     */
    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "registry":
                return registry$isPresent;
            case "name":
                return name$isPresent;
            case "tag":
                return tag$isPresent;
            case "username":
                return username$isPresent;
            case "password":
                return password$isPresent;
            case "baseImage":
                return baseImage$isPresent;
            case "buildImage":
                return true;
            case "push":
                return true;
            case "cmd":
                return cmd$isPresent;
            case "enableDebug":
                return true;
            case "debugPort":
                return true;
            case "dockerAPIVersion":
                return dockerAPIVersion$isPresent;
            case "dockerHost":
                return dockerHost$isPresent;
            case "dockerCertPath":
                return dockerCertPath$isPresent;
            case "env":
                return env$isPresent;
            case "dockerConfigPath":
                return dockerConfigPath$isPresent;
            default:
                break;
        }
        return super.containsKey(key);
    }

    /**
     * Returns a new list in the same order as entrySet and getKeys, so positions line up across
     * the three. Absent optional fields are skipped rather than added as null.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        if (registry$isPresent) {
            values.add((V) registry);
        }
        if (name$isPresent) {
            values.add((V) name);
        }
        if (tag$isPresent) {
            values.add((V) tag);
        }
        if (username$isPresent) {
            values.add((V) username);
        }
        if (password$isPresent) {
            values.add((V) password);
        }
        if (baseImage$isPresent) {
            values.add((V) baseImage);
        }
        values.add((V) ((Boolean) buildImage));
        values.add((V) ((Boolean) push));
        if (cmd$isPresent) {
            values.add((V) cmd);
        }
        values.add((V) ((Boolean) enableDebug));
        values.add((V) ((Long) debugPort));
        if (dockerAPIVersion$isPresent) {
            values.add((V) dockerAPIVersion);
        }
        if (dockerHost$isPresent) {
            values.add((V) dockerHost);
        }
        if (dockerCertPath$isPresent) {
            values.add((V) dockerCertPath);
        }
        if (env$isPresent) {
            values.add((V) env);
        }
        if (dockerConfigPath$isPresent) {
            values.add((V) dockerConfigPath);
        }
        values.addAll(super.values());
        return values;
    }

    /**
     * Adds super.size(), one for each present optional field, and 4 for the flagless fields. For
     * example, with only name and tag set and no extra keys the total is 0 + 2 + 4 = 6, matching
     * the six keys getKeys returns.
     */
    @Override
    public int size() {
        int size = super.size();
        if (registry$isPresent) {
            size += 1;
        }
        if (name$isPresent) {
            size += 1;
        }
        if (tag$isPresent) {
            size += 1;
        }
        if (username$isPresent) {
            size += 1;
        }
        if (password$isPresent) {
            size += 1;
        }
        if (baseImage$isPresent) {
            size += 1;
        }
        if (cmd$isPresent) {
            size += 1;
        }
        if (dockerAPIVersion$isPresent) {
            size += 1;
        }
        if (dockerHost$isPresent) {
            size += 1;
        }
        if (dockerCertPath$isPresent) {
            size += 1;
        }
        if (env$isPresent) {
            size += 1;
        }
        if (dockerConfigPath$isPresent) {
            size += 1;
        }
        // This 4 must equal the number of flagless fields. Adding or dropping such a field means
        // changing this constant, entrySet, values, containsKey and getKeys together.
        size += 4;
        return size;
    }

    /**
     * Always throws UnsupportedOperationException, so entries can only leave one key at a time
     * through remove.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check runs before the switch, so it covers every key, fixed or extra, before
        // anything changes.
        this.validateFreezeStatus();
        switch (fieldName) {
            // An optional field drops its flag, nulls the field and returns the old value. After
            // that, get returns null and containsKey returns false.
            case "registry":
                registry$isPresent = false;
                V oldRegistry = (V) registry;
                registry = null;
                return oldRegistry;
            case "name":
                name$isPresent = false;
                V oldName = (V) name;
                name = null;
                return oldName;
            case "tag":
                tag$isPresent = false;
                V oldTag = (V) tag;
                tag = null;
                return oldTag;
            case "username":
                username$isPresent = false;
                V oldUsername = (V) username;
                username = null;
                return oldUsername;
            case "password":
                password$isPresent = false;
                V oldPassword = (V) password;
                password = null;
                return oldPassword;
            case "baseImage":
                baseImage$isPresent = false;
                V oldBaseImage = (V) baseImage;
                baseImage = null;
                return oldBaseImage;
            // The four flagless fields cannot be removed and throw UnsupportedOperationException
            // instead.
            case "buildImage":
                throw new UnsupportedOperationException();
            case "push":
                throw new UnsupportedOperationException();
            case "cmd":
                cmd$isPresent = false;
                V oldCmd = (V) cmd;
                cmd = null;
                return oldCmd;
            case "enableDebug":
                throw new UnsupportedOperationException();
            case "debugPort":
                throw new UnsupportedOperationException();
            case "dockerAPIVersion":
                dockerAPIVersion$isPresent = false;
                V oldDockerAPIVersion = (V) dockerAPIVersion;
                dockerAPIVersion = null;
                return oldDockerAPIVersion;
            case "dockerHost":
                dockerHost$isPresent = false;
                V oldDockerHost = (V) dockerHost;
                dockerHost = null;
                return oldDockerHost;
            case "dockerCertPath":
                dockerCertPath$isPresent = false;
                V oldDockerCertPath = (V) dockerCertPath;
                dockerCertPath = null;
                return oldDockerCertPath;
            case "env":
                env$isPresent = false;
                V oldEnv = (V) env;
                env = null;
                return oldEnv;
            case "dockerConfigPath":
                dockerConfigPath$isPresent = false;
                V oldDockerConfigPath = (V) dockerConfigPath;
                dockerConfigPath = null;
                return oldDockerConfigPath;
            default:
                break;
        }

        // Unknown keys are removed from the superclass map.
        return super.remove(key);
    }

    /**
     * Collects the present keys in the same order as entrySet and values, then appends the
     * superclass keys. It returns them in an array created as String[].
     */
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet();
        if (registry$isPresent) {
            keys.add((K) "registry");
        }
        if (name$isPresent) {
            keys.add((K) "name");
        }
        if (tag$isPresent) {
            keys.add((K) "tag");
        }
        if (username$isPresent) {
            keys.add((K) "username");
        }
        if (password$isPresent) {
            keys.add((K) "password");
        }
        if (baseImage$isPresent) {
            keys.add((K) "baseImage");
        }
        keys.add((K) "buildImage");
        keys.add((K) "push");
        if (cmd$isPresent) {
            keys.add((K) "cmd");
        }
        keys.add((K) "enableDebug");
        keys.add((K) "debugPort");
        if (dockerAPIVersion$isPresent) {
            keys.add((K) "dockerAPIVersion");
        }
        if (dockerHost$isPresent) {
            keys.add((K) "dockerHost");
        }
        if (dockerCertPath$isPresent) {
            keys.add((K) "dockerCertPath");
        }
        if (env$isPresent) {
            keys.add((K) "env");
        }
        if (dockerConfigPath$isPresent) {
            keys.add((K) "dockerConfigPath");
        }
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new String[keys.size()]);
    }

    /**
     * Only passes the type to the superclass. Until $init runs, buildImage reads as false and
     * debugPort as 0 from the Java field defaults, not the values $init writes.
     */
    public $value$DockerConfiguration(BType type) {
        super(type);
    }

    /**
     * Runs the initializer on the given strand and discards its result.
     */
    public static void $init(Strand strand, MapValue value) {
        DockerConfiguration__init_(strand, value);
    }

}
