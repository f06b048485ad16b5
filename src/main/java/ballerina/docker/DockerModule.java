/*
 * Builds the module's table of record types, keyed by record name, and publishes it in the static
 * recordTypes that record construction reads. The init function is written as a resumable state
 * machine over the strand. It first refuses a cancelled strand, and if the strand holds a frame,
 * it pops that frame and restores its locals and state. It then loops: state 0 makes a fresh table
 * and moves to 3, state 3 exits, and an unknown state pushes the locals back. On a normal run it
 * returns null.
 */
package ballerina.docker;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The docker module. The runtime calls its init function first, before any record value is made.
 */
public class DockerModule {

    /**
     * The module's record types by record name, made by the init function, so that the runtime
     * can make record values of those types.
     */
    public static MapValue<String, BType> recordTypes;

    /**
     * The module's init function, in the same resumable form as the record initializers. State 0
     * makes the record types and moves to state 3. States 1 to 3 end the loop. Any other state
     * saves a frame and returns.
     */
    public static Object ballerina_docker__init_(Strand __strand) {
        // The cancel check comes before the frame pop and before any store, so a cancelled strand
        // keeps its resumeIndex and the published table is left as it was, as InitializersTest
        // checks.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object _0 = null;
        MapValue _1 = null;

        int state = 0;
        if (__strand.resumeIndex > 0) {
            // Whatever frame is on top of the strand is taken as this function's frame, so a frame
            // of another type there fails the cast.
            ballerina_docker__init_Frame frame =
                ((ballerina_docker__init_Frame) __strand.frames[--__strand.resumeIndex]);

            _0 = frame._0;
            _1 = frame._1;
            state = frame.state;
        }
        loop: while (true) {
            switch (state) {
                case 0:
                    // A new table is made on every run, so values built earlier keep the BType
                    // objects of the earlier table, even though those objects carry the same
                    // names.
                    _1 = new MapValueImpl<String, BType>(new BType("map<typedesc>"));
                    _1.put("DockerConfiguration", new BType("DockerConfiguration"));
                    _1.put("FileConfig", new BType("FileConfig"));
                    _1.put("FileConfigs", new BType("FileConfigs"));
                    _1.put("ExposeConfig", new BType("ExposeConfig"));
                    // The table is assigned only after all four types are in it, so the static
                    // field goes from the previous table straight to a complete one.
                    recordTypes = _1;
                    state = 3;
                    _0 = null;
                    break;
                case 1:
                case 2:
                case 3:
                    break loop;
                default:
                    {
                        ballerina_docker__init_Frame frame = new ballerina_docker__init_Frame();

                        frame._0 = _0;
                        frame._1 = _1;
                        frame.state = state;
                        // The post-increment push mirrors the pre-decrement pop above, so a later
                        // resume of this strand finds this frame on top with the same _0, _1 and
                        // state.
                        __strand.frames[__strand.resumeIndex++] = frame;
                        break loop;
                    }
            }
        }
        return _0;
    }
}
