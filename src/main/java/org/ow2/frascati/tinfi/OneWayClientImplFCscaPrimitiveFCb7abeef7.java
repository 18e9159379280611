/*
 * Builds a primitive SCA component with content class OneWayClientImpl that exposes two OneWayItf
 * interfaces: the server "r" and the client "c". getFcInstanceType reports these two as the
 * external type. newFcInstance(Object) fills the internal type with control interfaces, creates an
 * interceptor and interface object for each of "r" and "c", registers both in the context, and
 * then calls the inherited initFcController. The no-argument newFcInstance passes the null from
 * newFcContent, and ic.content holds the OneWayClientImpl class object.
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

public class OneWayClientImplFCscaPrimitiveFCb7abeef7 extends scaPrimitive
  implements Factory
{
  public Type getFcInstanceType()
  {
    try
    {
      // In each entry the first flag is the client flag. So "r" is a server interface and "c" is a
      // client interface, and both are mandatory and singleton.
      return new BasicComponentType(new InterfaceType[]{
        new BasicInterfaceType("r", "org.ow2.frascati.tinfi.OneWayItf", false, false, false),
        new BasicInterfaceType("c", "org.ow2.frascati.tinfi.OneWayItf", true, false, false)
      });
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
    return "org.ow2.frascati.tinfi.OneWayClientImpl";
  }

  public Object newFcContent() throws InstantiationException {
    return null;
  }

  public Component newFcInstance() throws InstantiationException {
    return newFcInstance(newFcContent());
  }

  public Component newFcInstance(Object content) throws InstantiationException {
    // Rejects the content class before anything is built if OneWayClientImpl does not implement
    // OneWayItf, the signature shared by "r" and "c".
    if (!OneWayItf.class.isAssignableFrom(OneWayClientImpl.class))
      throw new InstantiationException("org.ow2.frascati.tinfi.OneWayClientImpl should implement org.ow2.frascati.tinfi.OneWayItf");
    InitializationContext ic = newFcInitializationContext(content);
    ic.content = OneWayClientImpl.class;
    Component compItf = (Component)ic.interfaces.get("component");

    // Nine control interfaces, then "r" and "c" with the same flags as in getFcInstanceType. The
    // client flag on "c" must stay true here as well.
    ic.type = new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), new BasicInterfaceType("sca-component-controller", "org.oasisopen.sca.ComponentContext", false, false, false), new BasicInterfaceType("sca-property-controller", "org.ow2.frascati.tinfi.api.control.SCAPropertyController", false, false, false), new BasicInterfaceType("sca-intent-controller", "org.ow2.frascati.tinfi.api.control.SCAIntentController", false, false, false), new BasicInterfaceType("/sca-content-controller", "org.ow2.frascati.tinfi.control.content.SCAExtendedContentController", false, false, false), new BasicInterfaceType("r", "org.ow2.frascati.tinfi.OneWayItf", false, false, false), new BasicInterfaceType("c", "org.ow2.frascati.tinfi.OneWayItf", true, false, false) });

    // The server side uses the interceptor class that routes each call into the content. Its
    // delegate is the content argument, and it learns its interface object only after that object
    // has been built around it.
    OneWayItfInterceptorSCALCb56bb98SCACCIntent rIntent = new OneWayItfInterceptorSCALCb56bb98SCACCIntent();
    ic.controllers.add(rIntent);
    rIntent.setFcItfDelegate(content);
    OneWayItfFcInItf rItf = new OneWayItfFcInItf(compItf, "r", new BasicInterfaceType("r", "org.ow2.frascati.tinfi.OneWayItf", false, false, false), false, rIntent);
    ic.interfaces.put("r", rItf);
    rIntent.setFcItf(rItf);

    // The client side uses the plain intent interceptor and no content delegate is set on it.
    // Unlike "r", "c" is wrapped in an outgoing interface object.
    OneWayItfInterceptorSCAIntent cIntent = new OneWayItfInterceptorSCAIntent();
    ic.controllers.add(cIntent);
    // The final false is the isInternal flag: "c" is an external interface of the component.
    OneWayItfFcOutItf cItf = new OneWayItfFcOutItf(compItf, "c", new BasicInterfaceType("c", "org.ow2.frascati.tinfi.OneWayItf", true, false, false), false, cIntent);
    ic.interfaces.put("c", cItf);
    // The back-reference is set after registration, matching the order used for "r".
    cIntent.setFcItf(cItf);

    // Runs only after both interceptors are in ic.controllers and both interface objects are in
    // ic.interfaces.
    initFcController(ic);

    return compItf;
  }
}
