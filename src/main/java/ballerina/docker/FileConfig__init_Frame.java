package ballerina.docker;

import org.ballerinalang.jvm.values.MapValue;

/*
 * This class represents the frame for init method in
 * docker:FileConfig record
*/
public class FileConfig__init_Frame {

    /**
     * This field set must match what FileConfig__init_ saves in its default branch and restores on
     * resume.
     */
    public Object _1;
    public MapValue $__self;
    public boolean _2;
    public String _4;
    public int state;
}
