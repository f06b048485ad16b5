/*
 * Drives the module init and the four record initializers directly, with hand-built strands and
 * frames. One test sets the cancel flag and checks that each function throws before popping a
 * frame or storing anything. Another pushes frames in a state that matches no case and checks that
 * each function restores them, returns the restored result and pushes an equal but new frame. The
 * last resumes at state 0 and checks that the record is taken from the frame's $__self, not from
 * the argument.
 */
package ballerina.docker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Function;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.Test;

/**
 * The cancellation check and the resume from a saved frame, in the module's init function and in
 * every record initializer.
 */
class InitializersTest {

    /**
     * This marker goes into each frame's result slot (_1 for records, _0 for the module), so that
     * the returned value can only have come from the restored frame.
     */
    private static final Object RESULT = "saved result";

    @Test
    void cancelledStrandThrowsBeforeAnythingIsStoredOrPopped() {
        // Both records are moved off their defaults (buildImage from true to false,
        // isBallerinaConf from false to true), so any store of defaults by a cancelled initializer
        // would show in the checks at the end.
        $value$DockerConfiguration<String, Object> config = ModuleRuntime.newDockerConfiguration();
        config.put("buildImage", false);
        $value$FileConfig<String, Object> file = ModuleRuntime.newFileConfig();
        file.put("isBallerinaConf", true);
        MapValue<String, BType> types = DockerModule.recordTypes;

        // FileConfigs and ExposeConfig get a null record, which the passing test shows is never
        // touched, since the cancel check throws first.
        List<Function<Strand, Object>> initializers = List.of(
                DockerModule::ballerina_docker__init_,
                strand -> $value$DockerConfiguration.DockerConfiguration__init_(strand, config),
                strand -> $value$FileConfig.FileConfig__init_(strand, file),
                strand -> $value$FileConfigs.FileConfigs__init_(strand, null),
                strand -> $value$ExposeConfig.ExposeConfig__init_(strand, null));
        for (Function<Strand, Object> initializer : initializers) {
            // Each initializer gets its own strand holding one frame, so every run starts with
            // resumeIndex 1.
            Strand strand = new Strand();
            strand.cancel = true;
            // A plain Object stands on top as the frame: an initializer that popped and cast it
            // before checking cancel would fail with ClassCastException instead, and resumeIndex
            // would fall to 0.
            strand.frames[strand.resumeIndex++] = new Object();
            RuntimeException thrown = assertThrows(RuntimeException.class, () -> initializer.apply(strand));
            // Classes are compared rather than instances, because every call to
            // createCancelledFutureError builds a new exception.
            assertEquals(BallerinaErrors.createCancelledFutureError().getClass(), thrown.getClass());
            assertEquals(1, strand.resumeIndex);
        }
        assertEquals(false, config.get("buildImage"));
        assertEquals(true, file.get("isBallerinaConf"));
        assertSame(types, DockerModule.recordTypes);
    }

    @Test
    void unknownStateSavesExactlyTheRestoredFrameAgain() throws IllegalAccessException {
        // Every field gets a distinct value, so the reflective comparison in
        // assertResumedAndSavedAgain notices any local that is not both restored and saved again.
        DockerConfiguration__init_Frame docker = new DockerConfiguration__init_Frame();
        docker._1 = RESULT;
        docker.$__self = ModuleRuntime.newDockerConfiguration();
        docker._2 = true;
        docker._4 = "registry";
        docker._5 = true;
        docker._7 = "name";
        docker._8 = true;
        docker._10 = "tag";
        docker._11 = 42L;
        docker._13 = "1.40";
        // State 7 must reach the default branch for the save to happen; in DockerModule it matches
        // none of cases 0 to 3.
        docker.state = 7;
        assertResumedAndSavedAgain(docker,
                strand -> $value$DockerConfiguration.DockerConfiguration__init_(strand, null));

        FileConfig__init_Frame file = new FileConfig__init_Frame();
        file._1 = RESULT;
        file.$__self = ModuleRuntime.newFileConfig();
        file._2 = true;
        file._4 = "name";
        file.state = 7;
        assertResumedAndSavedAgain(file, strand -> $value$FileConfig.FileConfig__init_(strand, null));

        FileConfigs__init_Frame files = new FileConfigs__init_Frame();
        files._1 = RESULT;
        // ModuleRuntime has no shortcut for FileConfigs or ExposeConfig, so newRecord is called
        // with their constructor and $init.
        files.$__self = ModuleRuntime.newRecord("FileConfigs", $value$FileConfigs::new, $value$FileConfigs::$init);
        files.state = 7;
        assertResumedAndSavedAgain(files, strand -> $value$FileConfigs.FileConfigs__init_(strand, null));

        ExposeConfig__init_Frame expose = new ExposeConfig__init_Frame();
        expose._1 = RESULT;
        expose.$__self = ModuleRuntime.newRecord("ExposeConfig", $value$ExposeConfig::new, $value$ExposeConfig::$init);
        expose.state = 7;
        assertResumedAndSavedAgain(expose, strand -> $value$ExposeConfig.ExposeConfig__init_(strand, null));

        ballerina_docker__init_Frame module = new ballerina_docker__init_Frame();
        module._0 = RESULT;
        // The module frame carries the current table as _1, so the comparison also covers the
        // restored table reference.
        module._1 = DockerModule.recordTypes;
        module.state = 7;
        assertResumedAndSavedAgain(module, DockerModule::ballerina_docker__init_);
    }

    @Test
    void resumeAtStateZeroStoresIntoTheSavedRecord() {
        $value$DockerConfiguration<String, Object> savedConfig = ModuleRuntime.newDockerConfiguration();
        savedConfig.put("push", true);
        $value$DockerConfiguration<String, Object> passedConfig = ModuleRuntime.newDockerConfiguration();
        passedConfig.put("push", true);
        // state is left at its int default of 0, so the resume runs the initializer's storing step
        // instead of the default branch.
        DockerConfiguration__init_Frame docker = new DockerConfiguration__init_Frame();
        docker.$__self = savedConfig;
        Strand strand = new Strand();
        strand.frames[strand.resumeIndex++] = docker;

        $value$DockerConfiguration.DockerConfiguration__init_(strand, passedConfig);

        // The frame was popped and nothing was pushed back, so the strand is empty again and can
        // be reused for the FileConfig resume below.
        assertEquals(0, strand.resumeIndex);
        // The default false went into the record held by the frame, while the passed record kept
        // true, which shows the argument is ignored on resume.
        assertEquals(false, savedConfig.get("push"));
        assertEquals(true, passedConfig.get("push"));

        $value$FileConfig<String, Object> savedFile = ModuleRuntime.newFileConfig();
        savedFile.put("isBallerinaConf", true);
        $value$FileConfig<String, Object> passedFile = ModuleRuntime.newFileConfig();
        passedFile.put("isBallerinaConf", true);
        FileConfig__init_Frame file = new FileConfig__init_Frame();
        file.$__self = savedFile;
        strand.frames[strand.resumeIndex++] = file;

        $value$FileConfig.FileConfig__init_(strand, passedFile);

        assertEquals(0, strand.resumeIndex);
        assertEquals(false, savedFile.get("isBallerinaConf"));
        assertEquals(true, passedFile.get("isBallerinaConf"));
    }

    /**
     * Resumes the initializer on a strand holding the frame. With an unknown state it pops the
     * frame, restores its locals, returns the restored result and pushes a new frame with them.
     */
    private static void assertResumedAndSavedAgain(Object frame, Function<Strand, Object> initializer)
            throws IllegalAccessException {
        // A fresh strand holds only this frame, at slot 0.
        Strand strand = new Strand();
        strand.frames[strand.resumeIndex++] = frame;

        assertEquals(RESULT, initializer.apply(strand));

        // The pop and the push leave one frame, again in slot 0, which is why frames[0] is read
        // next.
        assertEquals(1, strand.resumeIndex);
        Object saved = strand.frames[0];
        // The saved frame must be a new object, so equality of fields, not identity, shows that
        // every local survived.
        assertNotSame(frame, saved);
        // getFields returns only public fields, including inherited ones, and every frame field
        // set by the tests is compared with equals.
        for (Field field : frame.getClass().getFields()) {
            assertEquals(field.get(frame), field.get(saved), frame.getClass().getSimpleName() + "." + field.getName());
        }
    }
}
