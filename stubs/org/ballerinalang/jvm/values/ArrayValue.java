/*
 * Stand-in for the language runtime's list value, not the runtime itself: only what the module uses.
 */
package org.ballerinalang.jvm.values;

import java.util.ArrayList;

/**
 * A list value of the language, such as the list of FileConfig records in FileConfigs.
 */
public class ArrayValue extends ArrayList<Object> {
}
