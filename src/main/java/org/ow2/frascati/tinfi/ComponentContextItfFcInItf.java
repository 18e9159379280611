/*
 * Component interface for a ComponentContextItf server interface. Each business method forwards
 * unchanged to getFcItfImpl(), the interceptor set as impl, and returns its result. The second
 * constructor hands owner, name, type and impl to TinfiComponentInterface.
 */
package org.ow2.frascati.tinfi;

import java.util.Collection;

import org.oasisopen.sca.ServiceReference;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

/**
 * The component interface for the {@link ComponentContextItf} server interface.
 */
public class ComponentContextItfFcInItf extends TinfiComponentInterface<ComponentContextItf> implements ComponentContextItf {

  /**
   * Sets no owner, name, type or impl itself; the impl is expected to come later from
   * setFcItfImpl.
   */
  public ComponentContextItfFcInItf() {}

  public ComponentContextItfFcInItf(
    Component owner, String name, Type type,
    boolean isInternal, Object impl
  ) {
    super(owner, name, type, isInternal, impl);
  }

  @Override
  public <C> C getService(Class<C> businessInterface, String referenceName) {
    // The impl is read anew on each call, so a later setFcItfImpl, as done on clones, applies to
    // the next call.
    return getFcItfImpl().getService(businessInterface, referenceName);
  }

  @Override
  public <B> Collection<B> getServices(Class<B> businessInterface, String referenceName) {
    return getFcItfImpl().getServices(businessInterface, referenceName);
  }

  @Override
  public <C> ServiceReference<C> getServiceReference(Class<C> businessInterface, String referenceName) {
    return getFcItfImpl().getServiceReference(businessInterface, referenceName);
  }

  @Override
  public <B> Collection<ServiceReference<B>> getServiceReferences(Class<B> businessInterface, String referenceName) {
    return getFcItfImpl().getServiceReferences(businessInterface, referenceName);
  }

  @Override
  public <C> C getProperty(Class<C> type, String propertyName) {
    return getFcItfImpl().getProperty(type, propertyName);
  }

  @Override
  public String getRequestContextServiceName() {
    return getFcItfImpl().getRequestContextServiceName();
  }

  @Override
  public Class<?> getRequestContextServiceBusinessInterface() {
    return getFcItfImpl().getRequestContextServiceBusinessInterface();
  }

  @Override
  public ServiceReference<ComponentContextItf> cast() {
    // The lookup of reference "s" happens in the target, not here.
    return getFcItfImpl().cast();
  }
}
