package org.ow2.frascati.tinfi;

import org.oasisopen.sca.ServiceReference;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

/**
 * The component interface for the {@link OneWayItf} client interface, which can
 * provide a service reference for its target.
 */
public class OneWayItfFcOutItf
  extends OneWayItfFcInItf
  implements OneWayItf, TinfiComponentOutInterface<OneWayItf> {

  public OneWayItfFcOutItf() {}

  public OneWayItfFcOutItf(
    Component owner, String name, Type type,
    boolean isInternal, Object impl
  ) {
    super(owner, name, type, isInternal, impl);
  }

  @Override
  public ServiceReference<OneWayItf> getServiceReference() {
    return new ServiceReferenceImpl<OneWayItf>(OneWayItf.class, this);
  }
}
