/*
 * Builds record values for the tests the way the runtime would. newRecord runs the module init on
 * its own new strand, so a fresh type table is published, then constructs the record with the
 * BType stored under recordName and runs $init on that same strand. The two shortcuts fill in the
 * name, constructor and $init for the records used most often.
 */
package ballerina.docker;

import java.util.function.BiConsumer;
import java.util.function.Function;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Does the runtime's part for the tests: starts the module, then makes a record value with the
 * type the module made and runs its $init.
 */
final class ModuleRuntime {

    static <T extends MapValue<String, Object>> T newRecord(String recordName, Function<BType, T> constructor,
                                                           BiConsumer<Strand, MapValue> init) {
        Strand strand = new Strand();
        // Every call rebuilds recordTypes, so records from different calls hold different BType
        // objects with the same name.
        DockerModule.ballerina_docker__init_(strand);
        T record = constructor.apply(DockerModule.recordTypes.get(recordName));
        // init takes a raw MapValue, which lets each record's static $init be passed as a method
        // reference.
        init.accept(strand, record);
        return record;
    }

    static $value$DockerConfiguration<String, Object> newDockerConfiguration() {
        return newRecord("DockerConfiguration", $value$DockerConfiguration::new, $value$DockerConfiguration::$init);
    }

    static $value$FileConfig<String, Object> newFileConfig() {
        return newRecord("FileConfig", $value$FileConfig::new, $value$FileConfig::$init);
    }
}
