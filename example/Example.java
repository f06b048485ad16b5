/*
 * Plays the runtime's part from outside the module: the docker module's init runs on a fresh
 * strand to publish DockerModule.recordTypes, and each record value is then built from its type
 * and filled with defaults by $init before any field is put. DockerConfiguration gets a nested
 * plain map for env and is printed entry by entry. FileConfigs holds a list of two FileConfig
 * records made by fileConfig, and ExposeConfig gets a port. The last step shows a defaulted field
 * refusing removal.
 */
import java.util.Map;

import ballerina.docker.$value$DockerConfiguration;
import ballerina.docker.$value$ExposeConfig;
import ballerina.docker.$value$FileConfig;
import ballerina.docker.$value$FileConfigs;
import ballerina.docker.DockerModule;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Does the runtime's part: starts the docker module, then makes and fills values of its records.
 */
public class Example {

    public static void main(String[] args) {
        Strand strand = new Strand();
        // This call must come before the next line, because recordTypes stays null until the
        // init's state 0 stores the table, and types.get would then throw NullPointerException.
        DockerModule.ballerina_docker__init_(strand);
        MapValue<String, BType> types = DockerModule.recordTypes;

        MapValue<String, Object> config = new $value$DockerConfiguration<>(types.get("DockerConfiguration"));
        // The value is constructed with the type from the module table, and only then does $init
        // store the defaults (buildImage true, push false, enableDebug false, debugPort 5005),
        // before the fields below are put beside them.
        $value$DockerConfiguration.$init(strand, config);
        config.put("name", "hello-service");
        config.put("tag", "v1.0");
        MapValue<String, Object> env = new MapValueImpl<>(new BType("map<string>"));
        env.put("LOG_LEVEL", "debug");
        config.put("env", env);
        System.out.println("DockerConfiguration:");
        // Entries come in the record's declared field order, not in put order, so name prints
        // ahead of buildImage although the defaults were stored first.
        for (Map.Entry<String, Object> entry : config.entrySet()) {
            System.out.println("  " + entry.getKey() + " = " + entry.getValue());
        }

        ArrayValue files = new ArrayValue();
        files.add(fileConfig(strand, types, "conf/app.toml", "/home/app/conf/app.toml"));
        files.add(fileConfig(strand, types, "data/seed.json", "/home/app/data/seed.json"));
        MapValue<String, Object> fileConfigs = new $value$FileConfigs<>(types.get("FileConfigs"));
        $value$FileConfigs.$init(strand, fileConfigs);
        fileConfigs.put("files", files);
        System.out.println("FileConfigs: " + fileConfigs);

        MapValue<String, Object> expose = new $value$ExposeConfig<>(types.get("ExposeConfig"));
        $value$ExposeConfig.$init(strand, expose);
        expose.put("port", 9090L);
        System.out.println("ExposeConfig: " + expose);

        try {
            // push holds a default from $init and is a fixed field, so remove throws
            // UnsupportedOperationException and the field keeps its value.
            config.remove("push");
        } catch (UnsupportedOperationException e) {
            System.out.println("remove(\"push\") is refused: " + e);
        }
    }

    /**
     * Each call builds its own FileConfig value, whose $init leaves isBallerinaConf false; only
     * sourceFile and target are set here, so mode stays absent.
     */
    private static MapValue<String, Object> fileConfig(Strand strand, MapValue<String, BType> types,
                                                       String sourceFile, String target) {
        MapValue<String, Object> file = new $value$FileConfig<>(types.get("FileConfig"));
        $value$FileConfig.$init(strand, file);
        file.put("sourceFile", sourceFile);
        file.put("target", target);
        return file;
    }
}
