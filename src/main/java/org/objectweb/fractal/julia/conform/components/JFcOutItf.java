package org.objectweb.fractal.julia.conform.components;

import org.oasisopen.sca.ServiceReference;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentOutInterface;

/**
 * The Tinfi component interface for the {@link J} client interface, which can
 * provide a service reference for its target.
 */
public class JFcOutItf
  extends JFcInItf
  implements J, TinfiComponentOutInterface<J> {

  public JFcOutItf() {}

  public JFcOutItf(
    Component owner, String name, Type type,
    boolean isInternal, Object impl
  ) {
    super(owner, name, type, isInternal, impl);
  }

  @Override
  public ServiceReference<J> getServiceReference() {
    // Each call returns a new reference that wraps this interface, typed by J.class.
    return new JFcSR(J.class, this);
  }
}
