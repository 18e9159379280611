package org.objectweb.fractal.julia.conform.components;

/**
 * A business interface with no methods.
 */
public interface J {
}
