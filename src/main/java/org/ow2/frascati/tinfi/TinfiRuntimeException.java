package org.ow2.frascati.tinfi;

/**
 * Unchecked wrapper for the checked exceptions and errors that reach a business method which
 * declares none.
 */
public class TinfiRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TinfiRuntimeException(Throwable cause) {
        super(cause);
    }
}
