package ballerina.docker;

import org.ballerinalang.jvm.values.MapValue;

/*
 * This class represents the frame for the init function of
 * the docker module
*/
public class ballerina_docker__init_Frame {

    /**
     * The state field selects the resume point. The other fields must match the module init's
     * saved locals.
     */
    public Object _0;
    public MapValue _1;
    public int state;
}
