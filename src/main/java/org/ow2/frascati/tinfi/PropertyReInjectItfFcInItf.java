/*
 * Component interface for a PropertyReInjectItf server interface; getValue and end forward to the
 * interceptor set as impl.
 */
package org.ow2.frascati.tinfi;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

/**
 * The component interface for the {@link PropertyReInjectItf} server interface.
 */
public class PropertyReInjectItfFcInItf extends TinfiComponentInterface<PropertyReInjectItf> implements PropertyReInjectItf {

  public PropertyReInjectItfFcInItf() {}

  public PropertyReInjectItfFcInItf(
    Component owner, String name, Type type,
    boolean isInternal, Object impl
  ) {
    super(owner, name, type, isInternal, impl);
  }

  @Override
  public String getValue() {
    return getFcItfImpl().getValue();
  }

  @Override
  public void end() {
    // Returns nothing, so only the side effects of the forwarded call matter.
    getFcItfImpl().end();
  }
}
