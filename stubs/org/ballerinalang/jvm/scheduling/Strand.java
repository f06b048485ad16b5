/*
 * Stand-in for the language runtime's strand, not the runtime itself: only what the module's
 * initializers use.
 */
package org.ballerinalang.jvm.scheduling;

/**
 * A strand of execution. A suspended function pushes its frame with {@code frames[resumeIndex++]}
 * and, on resume, pops it with {@code frames[--resumeIndex]}.
 */
public class Strand {

    public boolean cancel;

    public int resumeIndex;

    public Object[] frames = new Object[100];
}
