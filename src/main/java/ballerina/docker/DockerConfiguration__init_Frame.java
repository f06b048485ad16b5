package ballerina.docker;

import org.ballerinalang.jvm.values.MapValue;

/*
 * This class represents the frame for init method in
 * docker:DockerConfiguration record
*/
public class DockerConfiguration__init_Frame {

    /**
     * Fields must match what the record's initializer saves and restores. The state field selects
     * the resume point.
     */
    public Object _1;
    public MapValue $__self;
    public boolean _2;
    public String _4;
    public boolean _5;
    public String _7;
    public boolean _8;
    public String _10;
    public long _11;
    public String _13;
    public int state;
}
