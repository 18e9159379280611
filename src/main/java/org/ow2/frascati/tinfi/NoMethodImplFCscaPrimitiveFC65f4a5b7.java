/*
 * Builds a primitive SCA component whose content class is NoMethodImpl and whose only business
 * interface is the server interface "s", typed java.io.Serializable. getFcInstanceType reports the
 * external type with just "s". newFcInstance(Object) fills an initialization context with the full
 * internal type, puts an interceptor between the "s" interface object and the content, and passes
 * the context to the initFcController inherited from scaPrimitive. The no-argument newFcInstance
 * passes newFcContent(), which returns null, so ic.content holds the NoMethodImpl class object
 * rather than an instance.
 */
package org.ow2.frascati.tinfi;

import java.io.Serializable;

import juliac.generated.java.io.SerializableFcInItf;
import juliac.generated.java.io.SerializableInterceptorSCALCb56bb98SCACCIntent;
import juliac.generated.scaPrimitive;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;

public class NoMethodImplFCscaPrimitiveFC65f4a5b7 extends scaPrimitive
  implements Factory
{
  public Type getFcInstanceType()
  {
    try
    {
      // The three false flags mark "s" as a server, mandatory, singleton interface. The
      // constructor's checked InstantiationException is rethrown unchecked because this method
      // declares no checked exceptions.
      return new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("s", "java.io.Serializable", false, false, false)});
    }
    catch (InstantiationException e)
    {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  public Object getFcControllerDesc() {
    return "scaPrimitive";
  }

  public Object getFcContentDesc() {
    return "org.ow2.frascati.tinfi.NoMethodImpl";
  }

  public Object newFcContent() throws InstantiationException {
    return null;
  }

  public Component newFcInstance() throws InstantiationException {
    return newFcInstance(newFcContent());
  }

  public Component newFcInstance(Object content) throws InstantiationException {
    // Rejects the content class before any context is built if NoMethodImpl cannot be assigned to
    // Serializable, the signature of "s".
    if (!Serializable.class.isAssignableFrom(NoMethodImpl.class))
      throw new InstantiationException("org.ow2.frascati.tinfi.NoMethodImpl should implement java.io.Serializable");
    InitializationContext ic = newFcInitializationContext(content);
    ic.content = NoMethodImpl.class;
    // Read from the context's interface map; this same Component reference is what the method
    // finally returns.
    Component compItf = (Component)ic.interfaces.get("component");

    // The internal type lists nine control interfaces followed by "s", and the "s" entry uses the
    // same name, signature and flags as in getFcInstanceType.
    ic.type = new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), new BasicInterfaceType("sca-component-controller", "org.oasisopen.sca.ComponentContext", false, false, false), new BasicInterfaceType("sca-property-controller", "org.ow2.frascati.tinfi.api.control.SCAPropertyController", false, false, false), new BasicInterfaceType("sca-intent-controller", "org.ow2.frascati.tinfi.api.control.SCAIntentController", false, false, false), new BasicInterfaceType("/sca-content-controller", "org.ow2.frascati.tinfi.control.content.SCAExtendedContentController", false, false, false), new BasicInterfaceType("s", "java.io.Serializable", false, false, false) });

    SerializableInterceptorSCALCb56bb98SCACCIntent sIntent = new SerializableInterceptorSCALCb56bb98SCACCIntent();
    ic.controllers.add(sIntent);
    // The delegate is whatever content was passed in, which is null on the no-argument path.
    sIntent.setFcItfDelegate(content);
    // The interface object takes the interceptor at construction, so the interceptor can only
    // receive the interface afterwards, through setFcItf. Adding the interceptor to ic.controllers
    // first puts it in the context handed to initFcController.
    SerializableFcInItf sItf = new SerializableFcInItf(compItf, "s", new BasicInterfaceType("s", "java.io.Serializable", false, false, false), false, sIntent);
    ic.interfaces.put("s", sItf);
    sIntent.setFcItf(sItf);

    // Called only after every controller and interface above has been placed in ic.
    initFcController(ic);

    return compItf;
  }
}
