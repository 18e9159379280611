/*
 * Component interface for a OneWayItf server interface; run and running forward to the interceptor
 * set as impl.
 */
package org.ow2.frascati.tinfi;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

/**
 * The component interface for the {@link OneWayItf} server interface.
 */
public class OneWayItfFcInItf extends TinfiComponentInterface<OneWayItf> implements OneWayItf {

  public OneWayItfFcInItf() {}

  public OneWayItfFcInItf(
    Component owner, String name, Type type,
    boolean isInternal, Object impl
  ) {
    super(owner, name, type, isInternal, impl);
  }

  @Override
  public void run(long ms) {
    // Returns once the impl's run returns; this class adds no threading of its own.
    getFcItfImpl().run(ms);
  }

  @Override
  public boolean running() {
    return getFcItfImpl().running();
  }
}
