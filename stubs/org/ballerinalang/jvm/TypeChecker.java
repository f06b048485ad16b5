/*
 * Stand-in for the language runtime's type checker, not the runtime itself: only what the module
 * uses.
 */
package org.ballerinalang.jvm;

/**
 * Conversions between the language's simple values.
 */
public class TypeChecker {

    /**
     * Turns an int, a byte or a float into an int. A float is rounded half to even, and one that is
     * NaN or out of the int range is an error, as is any other value.
     */
    public static long anyToInt(Object sourceVal) {
        if (sourceVal instanceof Long || sourceVal instanceof Integer || sourceVal instanceof Byte) {
            return ((Number) sourceVal).longValue();
        }
        if (sourceVal instanceof Double) {
            double value = (Double) sourceVal;
            if (Double.isNaN(value) || value < -0x1p63 || value >= 0x1p63) {
                // Both refusals throw IllegalArgumentException in this stub, where the runtime
                // raises its own error value.
                throw new IllegalArgumentException("'float' value '" + value + "' cannot be converted to 'int'");
            }
            return (long) Math.rint(value);
        }
        throw new IllegalArgumentException("incompatible types: '" + sourceVal + "' cannot be converted to 'int'");
    }
}
