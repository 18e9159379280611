package org.ow2.frascati.tinfi;

import org.oasisopen.sca.ServiceReference;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

/**
 * The component interface for the {@link PropertyReInjectItf} client interface, which can
 * provide a service reference for its target.
 */
public class PropertyReInjectItfFcOutItf
  extends PropertyReInjectItfFcInItf
  implements PropertyReInjectItf, TinfiComponentOutInterface<PropertyReInjectItf> {

  public PropertyReInjectItfFcOutItf() {}

  public PropertyReInjectItfFcOutItf(
    Component owner, String name, Type type,
    boolean isInternal, Object impl
  ) {
    super(owner, name, type, isInternal, impl);
  }

  @Override
  public ServiceReference<PropertyReInjectItf> getServiceReference() {
    return new ServiceReferenceImpl<PropertyReInjectItf>(PropertyReInjectItf.class, this);
  }
}
