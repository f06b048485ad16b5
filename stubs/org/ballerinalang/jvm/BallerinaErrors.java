/*
 * Stand-in for the language runtime's errors, not the runtime itself: only what the module uses.
 */
package org.ballerinalang.jvm;

/**
 * Errors that the runtime raises.
 */
public class BallerinaErrors {

    /**
     * The error thrown by a function whose strand has been cancelled.
     */
    public static RuntimeException createCancelledFutureError() {
        // This stub returns a plain IllegalStateException, where the runtime gives its own error
        // value.
        return new IllegalStateException("future is already cancelled");
    }
}
