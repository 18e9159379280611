package org.ow2.frascati.tinfi;

import org.oasisopen.sca.ServiceReference;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

/**
 * The component interface for the {@link ComponentContextItf} client interface, which can
 * provide a service reference for its target.
 */
public class ComponentContextItfFcOutItf
  extends ComponentContextItfFcInItf
  implements ComponentContextItf, TinfiComponentOutInterface<ComponentContextItf> {

  public ComponentContextItfFcOutItf() {}

  public ComponentContextItfFcOutItf(
    Component owner, String name, Type type,
    boolean isInternal, Object impl
  ) {
    super(owner, name, type, isInternal, impl);
  }

  @Override
  public ServiceReference<ComponentContextItf> getServiceReference() {
    return new ServiceReferenceImpl<ComponentContextItf>(ComponentContextItf.class, this);
  }
}
