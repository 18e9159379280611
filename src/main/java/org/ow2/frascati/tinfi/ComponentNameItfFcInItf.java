/*
 * Component interface for a ComponentNameItf server interface; name() forwards to the interceptor
 * set as impl.
 */
package org.ow2.frascati.tinfi;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

/**
 * The component interface for the {@link ComponentNameItf} server interface.
 */
public class ComponentNameItfFcInItf extends TinfiComponentInterface<ComponentNameItf> implements ComponentNameItf {

  public ComponentNameItfFcInItf() {}

  public ComponentNameItfFcInItf(
    Component owner, String name, Type type,
    boolean isInternal, Object impl
  ) {
    super(owner, name, type, isInternal, impl);
  }

  @Override
  public String name() {
    // The impl is read on each call, so a later setFcItfImpl applies at once.
    return getFcItfImpl().name();
  }
}
