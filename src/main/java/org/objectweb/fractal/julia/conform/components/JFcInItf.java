package org.objectweb.fractal.julia.conform.components;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

/**
 * The Tinfi component interface for the {@link J} server interface.
 */
public class JFcInItf extends TinfiComponentInterface<J> implements J {

  public JFcInItf() {}

  public JFcInItf(
    Component owner, String name, Type type,
    boolean isInternal, Object impl
  ) {
    // All state is held by the superclass; this class only binds the type parameter to J.
    super(owner, name, type, isInternal, impl);
  }

}
