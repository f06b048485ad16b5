package ballerina.docker;

import org.ballerinalang.jvm.values.MapValue;

/**
 * This class represents the frame for init method in docker:ExposeConfig.
 */
public class ExposeConfig__init_Frame {

    /**
     * Holds only the result, the record and the resume state across suspension.
     */
    public Object _1;
    public MapValue $__self;
    public int state;
}
