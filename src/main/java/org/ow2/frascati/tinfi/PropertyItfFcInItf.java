/*
 * Component interface for a PropertyItf server interface. Each getter forwards to the interceptor
 * set as impl and returns its result. Arrays therefore come back exactly as the impl gives them.
 */
package org.ow2.frascati.tinfi;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

/**
 * The component interface for the {@link PropertyItf} server interface.
 */
public class PropertyItfFcInItf extends TinfiComponentInterface<PropertyItf> implements PropertyItf {

  /**
   * Sets no impl; the getters have nothing to forward to until setFcItfImpl is called.
   */
  public PropertyItfFcInItf() {}

  public PropertyItfFcInItf(
    Component owner, String name, Type type,
    boolean isInternal, Object impl
  ) {
    super(owner, name, type, isInternal, impl);
  }

  @Override
  public Byte[] getObjPrivateByteArrayFieldProp() {
    return getFcItfImpl().getObjPrivateByteArrayFieldProp();
  }

  @Override
  public Byte[] getObjPublicByteArrayFieldProp() {
    return getFcItfImpl().getObjPublicByteArrayFieldProp();
  }

  @Override
  public byte[] getPrimPrivateByteArrayFieldProp() {
    return getFcItfImpl().getPrimPrivateByteArrayFieldProp();
  }

  @Override
  public byte[] getPrimPublicByteArrayFieldProp() {
    return getFcItfImpl().getPrimPublicByteArrayFieldProp();
  }

  @Override
  public Integer fieldPropIntegerValue() {
    return getFcItfImpl().fieldPropIntegerValue();
  }

  @Override
  public int propWithDefaultValue() {
    // The int is passed straight through; any default such as 42 comes from the content.
    return getFcItfImpl().propWithDefaultValue();
  }

  @Override
  public String mandatoryPropValue() {
    return getFcItfImpl().mandatoryPropValue();
  }
}
