/*
 * Stand-in: this file replaces a type of the code generator's runtime library, which may not be
 * fetched. It declares only what the generated factories call.
 */
package org.objectweb.fractal.juliac.runtime;

/**
 * Unchecked wrapper for a checked exception thrown where none may be declared.
 */
public class RuntimeException extends java.lang.RuntimeException {

    private static final long serialVersionUID = 1L;

    public RuntimeException(Throwable cause) {
        super(cause);
    }
}
