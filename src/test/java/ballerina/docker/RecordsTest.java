/*
 * Covers the other three records through the map interface. For FileConfig it checks the default,
 * the fields that are present before they are set and the optional field listed after them. For
 * FileConfigs it checks a list field holding FileConfig values, and for ExposeConfig a record that
 * starts empty and takes any key. All three refuse clear.
 */
package ballerina.docker;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.values.ArrayValue;
import org.junit.jupiter.api.Test;

/**
 * FileConfig, FileConfigs and ExposeConfig.
 */
class RecordsTest {

    @Test
    void fileConfigHasItsDefaultAndFixedFields() {
        $value$FileConfig<String, Object> file = ModuleRuntime.newFileConfig();

        assertEquals(false, file.get("isBallerinaConf"));
        // sourceFile is present with a null value right after $init, unlike DockerConfiguration's
        // registry, which stays absent until put.
        assertTrue(file.containsKey("sourceFile"));
        assertNull(file.get("sourceFile"));
        file.put("mode", "0644");
        file.put("target", "/home/app/app.toml");
        // mode is put before target, yet target comes first, and mode is listed after
        // isBallerinaConf in declared order.
        assertArrayEquals(new String[] {"sourceFile", "target", "isBallerinaConf", "mode"}, file.getKeys());
        assertEquals(4, file.size());
        assertEquals(List.of(file.getKeys()), file.entrySet().stream().map(Map.Entry::getKey).toList());

        // target is fixed and refuses removal, while the optional mode below is removed and
        // returned, leaving size 3.
        assertThrows(UnsupportedOperationException.class, () -> file.remove("target"));
        assertThrows(UnsupportedOperationException.class, file::clear);
        assertEquals("/home/app/app.toml", file.get("target"));
        assertEquals("0644", file.remove("mode"));
        assertEquals(3, file.size());
    }

    @Test
    void fileConfigsFilesHoldsTheFileConfigRecords() {
        $value$FileConfigs<String, Object> fileConfigs = ModuleRuntime.newRecord("FileConfigs",
                $value$FileConfigs::new, $value$FileConfigs::$init);
        // files is present but null after $init, so callers must put a list before reading it.
        assertTrue(fileConfigs.containsKey("files"));
        assertNull(fileConfigs.get("files"));

        ArrayValue files = new ArrayValue();
        files.add(ModuleRuntime.newFileConfig());
        files.add(ModuleRuntime.newFileConfig());
        // The very list object is stored, not a copy, as the assertSame on the next check shows.
        fileConfigs.put("files", files);

        assertSame(files, fileConfigs.get("files"));
        assertEquals(List.of(files), List.copyOf(fileConfigs.values()));
        assertEquals(false, (($value$FileConfig<?, ?>) files.get(1)).get("isBallerinaConf"));
        // A value that is not a list is refused with ClassCastException, and the earlier list
        // stays in place.
        assertThrows(ClassCastException.class, () -> fileConfigs.put("files", "not a list"));
        assertThrows(UnsupportedOperationException.class, () -> fileConfigs.remove("files"));
        assertSame(files, fileConfigs.get("files"));
        assertEquals(1, fileConfigs.size());
    }

    @Test
    void exposeConfigHoldsAnyKey() {
        $value$ExposeConfig<String, Object> expose = ModuleRuntime.newRecord("ExposeConfig",
                $value$ExposeConfig::new, $value$ExposeConfig::$init);
        // $init stores no field here, so the record starts with size 0.
        assertEquals(0, expose.size());

        expose.put("port", 9090L);
        expose.put("protocol", "tcp");
        // With no declared fields, keys come back in put order.
        assertArrayEquals(new String[] {"port", "protocol"}, expose.getKeys());
        assertEquals(9090L, expose.get("port"));
        assertEquals(9090L, expose.remove("port"));
        assertFalse(expose.containsKey("port"));
        assertEquals(1, expose.size());
        // clear is refused even though every key here can be removed one by one.
        assertThrows(UnsupportedOperationException.class, expose::clear);
    }
}
