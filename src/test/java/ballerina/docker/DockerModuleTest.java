/*
 * Runs the module init once on a new strand and checks its whole effect: a null result, a table of
 * the four record types in insertion order with each BType named as its key, and no frame left on
 * the strand.
 */
package ballerina.docker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.ballerinalang.jvm.scheduling.Strand;
import org.junit.jupiter.api.Test;

class DockerModuleTest {

    @Test
    void initMakesTheFourRecordTypesByName() {
        Strand strand = new Strand();

        assertNull(DockerModule.ballerina_docker__init_(strand));

        assertEquals(List.of("DockerConfiguration", "FileConfig", "FileConfigs", "ExposeConfig"),
                List.copyOf(DockerModule.recordTypes.keySet()));
        DockerModule.recordTypes.forEach((name, type) -> assertEquals(name, type.getName()));
        // resumeIndex 0 shows that the run went from state 0 to state 3 and never reached the
        // default branch that pushes a frame.
        assertEquals(0, strand.resumeIndex);
    }
}
