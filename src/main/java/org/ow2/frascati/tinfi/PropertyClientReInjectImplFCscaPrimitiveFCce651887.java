/*
 * Builds a Fractal component whose content class is PropertyClientReInjectImpl, with a server
 * interface r and a client interface s, both of type PropertyReInjectItf. getFcInstanceType
 * reports only these business interfaces. newFcInstance declares the full type, including the
 * control interfaces, then wraps one interceptor per business interface in an interface object and
 * registers both in the InitializationContext. Each interceptor and its interface object refer to
 * each other, so the interceptor is created first and is given its interface afterwards.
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

public class PropertyClientReInjectImplFCscaPrimitiveFCce651887 extends scaPrimitive implements Factory
{

  /**
   * The BasicInterfaceType arguments are (name, signature, client, optional, collection), so r is
   * a mandatory single server interface and s is a mandatory single client interface.
   */
  public Type getFcInstanceType() {
    try {
      return new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("r", "org.ow2.frascati.tinfi.PropertyReInjectItf", false, false, false), new BasicInterfaceType("s", "org.ow2.frascati.tinfi.PropertyReInjectItf", true, false, false)});
    } catch (InstantiationException e) {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  public Object getFcControllerDesc() {
    return "scaPrimitive";
  }

  public Object getFcContentDesc() {
    return "org.ow2.frascati.tinfi.PropertyClientReInjectImpl";
  }

  /**
   * The no-argument newFcInstance passes this null on as the delegate object.
   */
  public Object newFcContent() throws InstantiationException {
    return null;
  }

  public Component newFcInstance() throws InstantiationException {
    return newFcInstance(newFcContent());
  }

   public Component newFcInstance(Object pc) throws InstantiationException
    {

      // Fails with InstantiationException, before any context is built, if the content class does
      // not implement the type of interface r.
      if (!(PropertyReInjectItf.class.isAssignableFrom(PropertyClientReInjectImpl.class))) {
        throw new InstantiationException("org.ow2.frascati.tinfi.PropertyClientReInjectImpl should implement org.ow2.frascati.tinfi.PropertyReInjectItf");
      }
      InitializationContext ic = newFcInitializationContext(pc);
      ic.content = PropertyClientReInjectImpl.class;
      Component _thisComp = (Component) ic.interfaces.get("component");
      // Declares the same r and s as getFcInstanceType, after the control interfaces; the flags
      // must match those given to the interface objects below.
      ic.type = new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), new BasicInterfaceType("sca-component-controller", "org.oasisopen.sca.ComponentContext", false, false, false), new BasicInterfaceType("sca-property-controller", "org.ow2.frascati.tinfi.api.control.SCAPropertyController", false, false, false), new BasicInterfaceType("sca-intent-controller", "org.ow2.frascati.tinfi.api.control.SCAIntentController", false, false, false), new BasicInterfaceType("/sca-content-controller", "org.ow2.frascati.tinfi.control.content.SCAExtendedContentController", false, false, false), new BasicInterfaceType("r", "org.ow2.frascati.tinfi.PropertyReInjectItf", false, false, false), new BasicInterfaceType("s", "org.ow2.frascati.tinfi.PropertyReInjectItf", true, false, false)});
      
      PropertyReInjectItfInterceptorSCALCb56bb98SCACCIntent p = new PropertyReInjectItfInterceptorSCALCb56bb98SCACCIntent();
      ic.controllers.add(p);
      // The server interceptor forwards to pc, the object passed to newFcInstance, which is null
      // when called through the no-argument overload.
      p.setFcItfDelegate(pc);

      PropertyReInjectItfFcInItf itfr = new PropertyReInjectItfFcInItf(_thisComp, "r", new BasicInterfaceType("r", "org.ow2.frascati.tinfi.PropertyReInjectItf", false, false, false), false, p); 

      ic.interfaces.put("r", itfr); 
      // Links the interceptor back to its interface object, which can only happen once itfr has
      // been built around p.
      p.setFcItf(itfr);


      // Interface s gets its own interceptor; unlike p, no delegate is set on it here.
      PropertyReInjectItfInterceptorSCAIntent p1 = new PropertyReInjectItfInterceptorSCAIntent();
      ic.controllers.add(p1);
      PropertyReInjectItfFcOutItf itfr1 = new PropertyReInjectItfFcOutItf(_thisComp, "s", new BasicInterfaceType("s", "org.ow2.frascati.tinfi.PropertyReInjectItf", true, false, false), false, p1); 

      ic.interfaces.put("s", itfr1); 
      p1.setFcItf(itfr1);

      // Runs only after both interceptors are in ic.controllers and both interfaces are in
      // ic.interfaces, so initialisation sees the complete set.
      initFcController(ic);
      return _thisComp;
    }

}
