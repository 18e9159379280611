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

/**
 * Juliac factory class.
 * 
 */
public class ComponentContextImplFCscaPrimitiveFC40033532
  extends scaPrimitive
  implements Factory {

  // --------------------------------------------------------------------------
  // Factory implementation
  // --------------------------------------------------------------------------

  public Type getFcInstanceType () {
    // Business interfaces only, in the flag order isClient, isOptional, isCollection: "r" is a
    // mandatory single server interface, "s" an optional single client interface, and "cols" an
    // optional client collection. This must match the business part of the type built in
    // newFcInstance.
    try {
      return new BasicComponentType(new InterfaceType[] {
        // interfaces defined in the component
        new BasicInterfaceType ("r", ComponentContextItf.class.getName(), false, false, false),
        new BasicInterfaceType ("s", ComponentContextItf.class.getName(), true, true, false),
        new BasicInterfaceType ("cols", ComponentContextItf.class.getName(), true, true, true)});
    } catch (InstantiationException e) {
      // The Factory method cannot throw the checked InstantiationException, so it is wrapped in an
      // unchecked exception.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  /**
   * Static Fractal component controller descriptor.
   * 
   * @return the controller descriptor object
   */
  public Object getFcControllerDesc () { return "scaPrimitive"; }

  
  /**
   * Static Fractal component content type.
   * 
   * @return the content type object
   */
  public Object getFcContentDesc () {
    return "org.ow2.frascati.tinfi.ComponentContextImpl";
  }

  /**
   * Provides no content instance; the content class is set when the
   * component is created.
   * 
   * @return always <code>null</code>
   */
  public Object newFcContent ()
    throws InstantiationException
  {
    return null;
  }

  /**
   * Creates a Fractal component and its Julia controllers.
   * 
   * @return the created Fractal component
   */
  public Component newFcInstance ()
    throws InstantiationException
  {
    return newFcInstance(newFcContent());
  }

  /**
   * Creates a Fractal component and its Julia controllers.
   * @param content  the component content instance
   * 
   * @return the created Fractal component
   */
  public Component newFcInstance (Object content)
    throws InstantiationException
  {
    // Both classes are constants, so this check gives the same result on every call; it stops
    // creation before any controller is built.
    if (!org.ow2.frascati.tinfi.ComponentContextItf.class.isAssignableFrom(org.ow2.frascati.tinfi.ComponentContextImpl.class)) {
      throw new InstantiationException
        ("org.ow2.frascati.tinfi.ComponentContextImpl" +
         " should implement " +
         "org.ow2.frascati.tinfi.ComponentContextItf");
    }
    
    // Creates the Juliac initialization context instance and the component
    // (the returned component).
    InitializationContext ic = newFcInitializationContext(content);
    // The content class is stored here, not the content argument; the argument is used only for
    // the initialization context and as the delegate of the "r" interceptor.
    ic.content = org.ow2.frascati.tinfi.ComponentContextImpl.class;
    // The component interface must be fetched before the business interfaces are built, because
    // each one takes it as its owner.
    Component comp = (Component) ic.interfaces.get("component");

    // Sets the component type
    ic.type = new BasicComponentType(new InterfaceType[] {
      // interfaces defined in the Fractal component architecture
      new BasicInterfaceType ("component", Component.class.getName(), false, false, false),
      new BasicInterfaceType ("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
      new BasicInterfaceType ("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
      new BasicInterfaceType ("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
      new BasicInterfaceType ("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
      // SCA control interfaces
      new BasicInterfaceType ("sca-component-controller", "org.oasisopen.sca.ComponentContext", false, false, false),
      new BasicInterfaceType ("sca-property-controller", "org.ow2.frascati.tinfi.api.control.SCAPropertyController", false, false, false),
      new BasicInterfaceType ("sca-intent-controller", "org.ow2.frascati.tinfi.api.control.SCAIntentController", false, false, false),
      new BasicInterfaceType ("/sca-content-controller", org.ow2.frascati.tinfi.control.content.SCAExtendedContentController.class.getName(), false, false, false),
      // interfaces defined in the component
      new BasicInterfaceType ("r", ComponentContextItf.class.getName(), false, false, false),
      new BasicInterfaceType ("s", ComponentContextItf.class.getName(), true, true, false),
      new BasicInterfaceType ("cols", ComponentContextItf.class.getName(), true, true, true)
    });

    // Server interface interceptor, delegating to the content instance
    ComponentContextItfInterceptorSCALCb56bb98SCACCIntent ci = new ComponentContextItfInterceptorSCALCb56bb98SCACCIntent();
    // Every interceptor added to the controller list is initialized by initFcController below,
    // which builds its intent handler map.
    ic.controllers.add(ci);
    ci.setFcItfDelegate(content);
      
    // Business interceptors
    
    {
      // "r" interface: uses the interceptor created above
      ComponentContextItfFcInItf itf =
        new ComponentContextItfFcInItf
          (comp, "r", new BasicInterfaceType ("r", ComponentContextItf.class.getName(), false, false, false), false, ci);
      // The server interface is registered under its plain name.
      ic.interfaces.put("r", itf);
      ci.setFcItf(itf);
    }
    {
      // "s" interface: SCA Intent
      ComponentContextItfInterceptorSCAIntent cci = new ComponentContextItfInterceptorSCAIntent();
      ic.controllers.add(cci);
      // Each client interface gets its own interceptor, so the handler maps of "s" and "cols" are
      // never shared.
      ComponentContextItfFcOutItf itf =
        new ComponentContextItfFcOutItf
          (comp, "s", new BasicInterfaceType ("s", ComponentContextItf.class.getName(), true, true, false), false, cci);
      ic.interfaces.put("s", itf);
      cci.setFcItf(itf);
    }
    {
      // "/collection/cols" interface: SCA Intent
      ComponentContextItfInterceptorSCAIntent cci = new ComponentContextItfInterceptorSCAIntent();
      ic.controllers.add(cci);
      ComponentContextItfFcOutItf itf =
        new ComponentContextItfFcOutItf
          (comp, "/collection/cols", new BasicInterfaceType ("cols", ComponentContextItf.class.getName(), true, true, true), false, cci);
      // The map key carries the "/collection/" prefix, while the interface type keeps the plain
      // name "cols".
      ic.interfaces.put("/collection/cols", itf);
      cci.setFcItf(itf);
    }
    
    // Initializes the component
    initFcController(ic);
    // This must run last, after all interceptors and interfaces are in the context, or some would
    // be left uninitialized.
    return comp;
  }
}
