/*
 * Stand-in for the language runtime's type, not the runtime itself: only what the module uses.
 */
package org.ballerinalang.jvm.types;

/**
 * The type that a value is created with.
 */
public class BType {

    private final String typeName;

    public BType(String typeName) {
        this.typeName = typeName;
    }

    public String getName() {
        return typeName;
    }
}
