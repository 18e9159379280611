/*
 * Builds composite components whose only business interface is the server interface "r" of type
 * PropertyItf. newFcInstance takes the shared membrane from scaPrimitive.newFcMembrane and adds a
 * content controller. It then sets the full membrane type and wires "r" to an interceptor, and the
 * interceptor back to "r". Only after all that does it initialise every controller gathered in the
 * context.
 */
package juliac.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.ow2.frascati.tinfi.PropertyItfFcInItf;
import org.ow2.frascati.tinfi.PropertyItfInterceptorSCAIntent;

/**
 * Factory for composite components with the server interface "r" of type PropertyItf. Once bound
 * to the "r" of a subcomponent, the composite's "r" forwards its calls there.
 */
public class scaCompositeFC1517b322 implements Factory {

  /**
   * Builds a new component type on each call. The checked InstantiationException is rethrown
   * unchecked because the method declares none.
   */
  public Type getFcInstanceType() {
    try {
      return new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("r", "org.ow2.frascati.tinfi.PropertyItf", false, false, false)});
    } catch (InstantiationException e) {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  public Object getFcControllerDesc() {
    return "scaComposite";
  }

  /** A composite has no content class. */
  public Object getFcContentDesc() {
    return null;
  }

  public Object newFcContent() throws InstantiationException {
    return null;
  }

  public Component newFcInstance() throws InstantiationException {
    return newFcInstance(newFcContent());
  }

  public Component newFcInstance(Object content) throws InstantiationException {
    InitializationContext ic = scaPrimitive.newFcMembrane();
    ContentControllerImpl cc = new ContentControllerImpl();
    ic.interfaces.put("content-controller", cc);
    ic.controllers.add(cc);
    // The "component" entry was put there by newFcMembrane, so _thisComp is the ComponentImpl that
    // also serves as the binding, super and name controller.
    Component _thisComp = (Component) ic.interfaces.get("component");
    // Lists the control interfaces registered above plus "r". It is set before initFcController,
    // which hands ic, type included, to each controller.
    ic.type = new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false), new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), new BasicInterfaceType("r", "org.ow2.frascati.tinfi.PropertyItf", false, false, false)});

    // The interceptor of "r" calls its delegate, the interface that "r" is bound to.
    PropertyItfInterceptorSCAIntent p = new PropertyItfInterceptorSCAIntent();
    // Adding p to ic.controllers means initFcController initialises it together with the other
    // controllers.
    ic.controllers.add(p);
    // The interceptor p is the impl of "r", so calls on "r" reach p. The isInternal flag is false.
    PropertyItfFcInItf itfr = new PropertyItfFcInItf(_thisComp, "r", new BasicInterfaceType("r", "org.ow2.frascati.tinfi.PropertyItf", false, false, false), false, p);
    ic.interfaces.put("r", itfr);
    // Links p back to itfr, the component interface it stands behind.
    p.setFcItf(itfr);

    // Must run last, once every controller and interface is in ic.
    scaPrimitive.initFcController(ic);
    return _thisComp;
  }
}
