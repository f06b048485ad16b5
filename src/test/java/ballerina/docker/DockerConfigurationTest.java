/*
 * Checks the DockerConfiguration record through its plain map interface. The tests cover the
 * defaults stored by $init, and optional fields that are present only while set. They check that
 * getKeys, entrySet, values and size agree, listing declared fields in declared order with
 * undeclared keys after them. They also cover fields that can be neither removed nor nulled, the
 * numeric conversion on debugPort, and the refusal of changes after freeze.
 */
package ballerina.docker;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DockerConfigurationTest {

    /**
     * JUnit Jupiter makes a new test instance per test method by default, so each test starts from
     * a freshly initialized record with only the four defaults.
     */
    private final $value$DockerConfiguration<String, Object> config = ModuleRuntime.newDockerConfiguration();

    @Test
    void initStoresTheDefaults() {
        assertEquals(true, config.get("buildImage"));
        assertEquals(false, config.get("push"));
        assertEquals(false, config.get("enableDebug"));
        assertEquals(5005L, config.get("debugPort"));
        // The defaults appear in their declared order, and no optional field shows up until it is
        // put.
        assertArrayEquals(new String[] {"buildImage", "push", "enableDebug", "debugPort"}, config.getKeys());
        assertEquals(4, config.size());
    }

    @Test
    void optionalFieldIsPresentOnlyWhileSet() {
        assertFalse(config.containsKey("registry"));
        assertNull(config.get("registry"));

        // Putting null returns null, because there was no earlier value, yet the key becomes
        // present, so containsKey tells "set to null" from "absent" while get gives null for both.
        assertNull(config.put("registry", null));
        assertTrue(config.containsKey("registry"));
        assertEquals(5, config.size());
        // registry is put last but listed first, because it comes before the defaulted fields in
        // declared order.
        assertEquals("registry", config.getKeys()[0]);

        config.put("registry", "docker.local");
        // remove returns the stored value and makes the optional field absent again, and size and
        // entrySet drop back to the four defaults.
        assertEquals("docker.local", config.remove("registry"));
        assertFalse(config.containsKey("registry"));
        assertNull(config.get("registry"));
        assertEquals(4, config.size());
        assertEquals(4, config.entrySet().size());
    }

    @Test
    void viewsAgreeInDeclaredOrderWithExtraKeysAfter() {
        // extra is put first but is expected last, because undeclared keys follow every declared
        // field whatever their put order.
        config.put("extra", "x");
        config.put("dockerConfigPath", "/root/.docker");
        config.put("name", "hello");
        config.put("cmd", "run");

        List<String> order = List.of("name", "buildImage", "push", "cmd", "enableDebug", "debugPort",
                "dockerConfigPath", "extra");
        assertEquals(order, List.of(config.getKeys()));
        List<String> entryKeys = new ArrayList<>();
        List<Object> entryValues = new ArrayList<>();
        for (Map.Entry<String, Object> entry : config.entrySet()) {
            entryKeys.add(entry.getKey());
            entryValues.add(entry.getValue());
            // Each entry must agree with get and containsKey, so the iteration view and the
            // lookups see the same storage.
            assertEquals(config.get(entry.getKey()), entry.getValue());
            assertTrue(config.containsKey(entry.getKey()));
        }
        assertEquals(order, entryKeys);
        assertEquals(entryValues, new ArrayList<>(config.values()));
        assertEquals(order.size(), config.size());

        // An undeclared key can be removed, unlike the fixed fields tested next.
        assertEquals("x", config.remove("extra"));
        assertFalse(config.containsKey("extra"));
    }

    @Test
    void fixedFieldsCannotBeRemovedNorTheRecordCleared() {
        for (String field : List.of("buildImage", "push", "enableDebug", "debugPort")) {
            // The third argument names the field in the failure message, and the loop shows that
            // each refused remove leaves its field in place.
            assertThrows(UnsupportedOperationException.class, () -> config.remove(field), field);
            assertTrue(config.containsKey(field), field);
        }
        // clear is refused as a whole, and size stays 4, so no field is lost before the refusal.
        assertThrows(UnsupportedOperationException.class, config::clear);
        assertEquals(4, config.size());

        // A fixed boolean field refuses null with NullPointerException and keeps false.
        assertThrows(NullPointerException.class, () -> config.put("push", null));
        assertEquals(false, config.get("push"));
    }

    @Test
    void debugPortGoesThroughTheIntConversion() {
        // put returns the old 5005, and the float 8000.0 is stored as the long 8000.
        assertEquals(5005L, config.put("debugPort", 8000.0));
        assertEquals(8000L, config.get("debugPort"));

        // A string is refused with IllegalArgumentException, the error the TypeChecker stub gives
        // for a value that is not a number, and the stored value is unchanged.
        assertThrows(IllegalArgumentException.class, () -> config.put("debugPort", "9000"));
        assertEquals(8000L, config.get("debugPort"));
    }

    @Test
    void frozenRecordRefusesChange() {
        config.put("name", "hello");
        // After freeze, put and remove are both refused, and lines below check that neither took
        // effect.
        config.freeze();

        assertThrows(UnsupportedOperationException.class, () -> config.put("tag", "v1"));
        assertThrows(UnsupportedOperationException.class, () -> config.remove("name"));
        assertFalse(config.containsKey("tag"));
        assertEquals("hello", config.get("name"));
    }
}
