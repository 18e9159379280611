/*
 * Builds a Fractal component whose content class is PropertyImpl, with one server interface r of
 * type PropertyItf that is declared optional. newFcInstance checks the content class and declares
 * the full type with the control interfaces. It then creates an interceptor and an interface
 * object for r, links them in both directions, and registers both before the inherited controller
 * initialisation. The interceptor gets its delegate first and its interface object last, because
 * the interface object is constructed around it.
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

public class PropertyImplFCscaPrimitiveFC96a36907 extends scaPrimitive implements Factory
{

  public Type getFcInstanceType() {
    try {
      // The fourth BasicInterfaceType argument is true, which makes r an optional server interface
      // rather than a mandatory one.
      return new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("r", "org.ow2.frascati.tinfi.PropertyItf", false, true, false)});
    } catch (InstantiationException e) {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  public Object getFcControllerDesc() {
    return "scaPrimitive";
  }

  public Object getFcContentDesc() {
    return "org.ow2.frascati.tinfi.PropertyImpl";
  }

  public Object newFcContent() throws InstantiationException {
    return null;
  }

  /**
   * Passes newFcContent's null on, so the interceptor starts without a content object.
   */
  public Component newFcInstance() throws InstantiationException {
    return newFcInstance(newFcContent());
  }

   public Component newFcInstance(Object pc) throws InstantiationException
    {

      // Checks that the content class can stand behind interface r; if not, instantiation stops
      // before a context is created.
      if (!(PropertyItf.class.isAssignableFrom(PropertyImpl.class))) {
        throw new InstantiationException("org.ow2.frascati.tinfi.PropertyImpl should implement org.ow2.frascati.tinfi.PropertyItf");
      }
      InitializationContext ic = newFcInitializationContext(pc);
      ic.content = PropertyImpl.class;
      Component _thisComp = (Component) ic.interfaces.get("component");
      // The optional flag on r must agree with getFcInstanceType and with the interface object
      // built below.
      ic.type = new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), new BasicInterfaceType("sca-component-controller", "org.oasisopen.sca.ComponentContext", false, false, false), new BasicInterfaceType("sca-property-controller", "org.ow2.frascati.tinfi.api.control.SCAPropertyController", false, false, false), new BasicInterfaceType("sca-intent-controller", "org.ow2.frascati.tinfi.api.control.SCAIntentController", false, false, false), new BasicInterfaceType("/sca-content-controller", "org.ow2.frascati.tinfi.control.content.SCAExtendedContentController", false, false, false), new BasicInterfaceType("r", "org.ow2.frascati.tinfi.PropertyItf", false, true, false)});
      
      PropertyItfInterceptorSCALCb56bb98SCACCIntent p = new PropertyItfInterceptorSCALCb56bb98SCACCIntent();
      ic.controllers.add(p);
      // pc, which may be null, becomes the object the interceptor forwards calls to.
      p.setFcItfDelegate(pc);

      // The type given to the interface object repeats the optional flag, so the interface reports
      // the same type the component declares.
      PropertyItfFcInItf itfr = new PropertyItfFcInItf(_thisComp, "r", new BasicInterfaceType("r", "org.ow2.frascati.tinfi.PropertyItf", false, true, false), false, p); 

      ic.interfaces.put("r", itfr); 
      // Back-link from the interceptor to its interface, possible only once itfr exists.
      p.setFcItf(itfr);


      // Runs after the interceptor and interface are registered, so initialisation sees both.
      initFcController(ic);
      return _thisComp;
    }

}
