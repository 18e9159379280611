/*
 * Builds a primitive SCA component with content class OneWayImpl that exposes the single server
 * interface "r", typed OneWayItf. getFcInstanceType gives the external type. newFcInstance(Object)
 * checks the content class, fills the context with the full internal type, installs an interceptor
 * and an interface object for "r", and calls the initFcController inherited from scaPrimitive. The
 * no-argument path passes null content from newFcContent, and ic.content holds the class object.
 */
package org.ow2.frascati.tinfi;

import juliac.generated.scaPrimitive;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;

public class OneWayImplFCscaPrimitiveFCf7d2558e extends scaPrimitive
  implements Factory
{
  public Type getFcInstanceType()
  {
    try
    {
      // The three false flags make "r" a server, mandatory, singleton interface. The checked
      // exception is rethrown unchecked because this method declares none.
      return new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("r", "org.ow2.frascati.tinfi.OneWayItf", false, false, false)});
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
    return "org.ow2.frascati.tinfi.OneWayImpl";
  }

  public Object newFcContent() throws InstantiationException {
    return null;
  }

  public Component newFcInstance() throws InstantiationException {
    return newFcInstance(newFcContent());
  }

  public Component newFcInstance(Object content) throws InstantiationException {
    // Stops with an InstantiationException before any context exists if OneWayImpl does not
    // implement OneWayItf.
    if (!OneWayItf.class.isAssignableFrom(OneWayImpl.class))
      throw new InstantiationException("org.ow2.frascati.tinfi.OneWayImpl should implement org.ow2.frascati.tinfi.OneWayItf");
    InitializationContext ic = newFcInitializationContext(content);
    ic.content = OneWayImpl.class;
    Component compItf = (Component)ic.interfaces.get("component");

    // The internal type is nine control interfaces followed by "r". The "r" entry repeats the
    // external one exactly.
    ic.type = new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), new BasicInterfaceType("sca-component-controller", "org.oasisopen.sca.ComponentContext", false, false, false), new BasicInterfaceType("sca-property-controller", "org.ow2.frascati.tinfi.api.control.SCAPropertyController", false, false, false), new BasicInterfaceType("sca-intent-controller", "org.ow2.frascati.tinfi.api.control.SCAIntentController", false, false, false), new BasicInterfaceType("/sca-content-controller", "org.ow2.frascati.tinfi.control.content.SCAExtendedContentController", false, false, false), new BasicInterfaceType("r", "org.ow2.frascati.tinfi.OneWayItf", false, false, false) });

    // This interceptor is the one that forwards calls on "r" into the content and its intent
    // handlers.
    OneWayItfInterceptorSCALCb56bb98SCACCIntent rIntent = new OneWayItfInterceptorSCALCb56bb98SCACCIntent();
    ic.controllers.add(rIntent);
    rIntent.setFcItfDelegate(content);
    // The interface object needs the interceptor when it is constructed, and the interceptor needs
    // the interface, so setFcItf can only come after this line.
    OneWayItfFcInItf rItf = new OneWayItfFcInItf(compItf, "r", new BasicInterfaceType("r", "org.ow2.frascati.tinfi.OneWayItf", false, false, false), false, rIntent);
    ic.interfaces.put("r", rItf);
    rIntent.setFcItf(rItf);

    // All controllers and interfaces must already be in ic, because this call receives the filled
    // context.
    initFcController(ic);

    return compItf;
  }
}
