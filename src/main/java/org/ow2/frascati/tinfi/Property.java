/*
 * Assembles a composite component named "org.ow2.frascati.tinfi.Property" from two primitives,
 * "inner" and "inner2", each made by its own primitive factory. Only inner's "r" is bound to the
 * composite's "r". newFcInstance runs the steps in newFcInstance0 and returns the composite; each
 * call builds new components and overwrites the three fields. getFcInstanceType reports just "r",
 * typed PropertyItf, while both descriptor getters throw UnsupportedOperationException.
 */
package org.ow2.frascati.tinfi;

import juliac.generated.scaCompositeFC1517b322;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;

public class Property
  implements Factory
{
  /**
   * The three fields hold the components from the most recent newFcInstance call, set in the order
   * inner, inner2, composite.
   */
  private Component inner;
  private Component inner2;
  private Component composite;

  public Object getFcContentDesc()
  {
    throw new UnsupportedOperationException();
  }

  public Object getFcControllerDesc() {
    throw new UnsupportedOperationException();
  }

  private void newFcInstance0() throws Exception {
    // The subcomponents are created and named before the composite, and inner must exist before
    // its "r" can be used in the binding below.
    this.inner = new PropertyImplFCscaPrimitiveFC1517b322().newFcInstance();
    Fractal.getNameController(this.inner).setFcName("inner");
    this.inner2 = new PropertyImplFCscaPrimitiveFC96a36907().newFcInstance();
    Fractal.getNameController(this.inner2).setFcName("inner2");
    this.composite = new scaCompositeFC1517b322().newFcInstance();
    Fractal.getNameController(this.composite).setFcName("org.ow2.frascati.tinfi.Property");
    Fractal.getContentController(this.composite).addFcSubComponent(this.inner);
    Fractal.getContentController(this.composite).addFcSubComponent(this.inner2);
    // The binding on the composite's "r" uses inner's "r"; inner2 is added as a subcomponent but
    // has no binding here.
    Fractal.getBindingController(this.composite).bindFc("r", this.inner.getFcInterface("r"));
  }

  @Override
  public Component newFcInstance()
    throws InstantiationException
  {
    try
    {
      // An InstantiationException or RuntimeException propagates unchanged. Any other checked
      // exception is wrapped with the message "ClassName: message", so a NoSuchInterfaceException
      // with message m becomes "org.objectweb.fractal.api.NoSuchInterfaceException: m".
      newFcInstance0();
    } catch (InstantiationException ie) {
      throw ie;
    } catch (RuntimeException rt) {
      throw rt;
    } catch (Exception e) {
      throw new ChainedInstantiationException(e, null, e.getClass().getName() + ": " + e.getMessage());
    }
    return this.composite;
  }

  public Type getFcInstanceType() {
    try {
      // One mandatory, singleton server interface "r"; the checked exception from the type
      // constructor is rethrown unchecked.
      return new BasicComponentType(new InterfaceType[] { new org.objectweb.fractal.julia.type.BasicInterfaceType("r", "org.ow2.frascati.tinfi.PropertyItf", false, false, false) });
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException e)
    {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }
}
