package ballerina.docker;

import org.ballerinalang.jvm.values.MapValue;

/*
 * This class represents the frame for init method in
 * docker:FileConfigs record
*/
public class FileConfigs__init_Frame {

    /**
     * Must match what FileConfigs__init_ saves on suspend and restores on resume.
     */
    public Object _1;
    public MapValue $__self;
    public int state;
}
