/*
 * Describes and builds a primitive component whose content class is PropertyReInjectImpl and whose
 * only business interface is "s", of type PropertyReInjectItf. newFcInstance fills an
 * InitializationContext with the full set of control interfaces, puts a counting intent
 * interceptor in front of "s", and passes the context to initFcController before returning the
 * component interface. newFcContent returns null, so the no-argument newFcInstance starts the
 * interceptor with a null delegate.
 */
package org.ow2.frascati.tinfi;

import juliac.generated.scaPrimitive;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;

public class PropertyReInjectImplFCscaPrimitiveFCf0fa77bd extends scaPrimitive implements Factory {

    /**
     * The external type lists only the business interface "s"; the control interfaces appear only
     * in the internal type built in newFcInstance.
     */
    public Type getFcInstanceType() {
        try {
            return new BasicComponentType(new InterfaceType[] {
                new BasicInterfaceType("s", "org.ow2.frascati.tinfi.PropertyReInjectItf", false, false, false)
            });
        } catch (org.objectweb.fractal.api.factory.InstantiationException _x) {
            // The checked InstantiationException is rethrown as an unchecked runtime exception,
            // since this method declares no throws clause.
            throw new org.objectweb.fractal.juliac.runtime.RuntimeException(_x);
        }
    }

    public Object getFcControllerDesc() {
        return "scaPrimitive";
    }

    public Object getFcContentDesc() {
        return "org.ow2.frascati.tinfi.PropertyReInjectImpl";
    }

    public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
        return null;
    }

    public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(Object o) throws org.objectweb.fractal.api.factory.InstantiationException {
        // Checks that the content class can serve "s"; a mismatch fails with
        // InstantiationException before any context is built.
        if (!PropertyReInjectItf.class.isAssignableFrom(org.ow2.frascati.tinfi.PropertyReInjectImpl.class)) {
            	throw new org.objectweb.fractal.api.factory.InstantiationException("org.ow2.frascati.tinfi.PropertyReInjectImpl should implement org.ow2.frascati.tinfi.PropertyReInjectItf");
        }
        InitializationContext ic = newFcInitializationContext(o);
        // The content is recorded as a class, not an instance; the object o travels separately, as
        // the interceptor's delegate.
        ic.content = org.ow2.frascati.tinfi.PropertyReInjectImpl.class;
        // c1 is read from the context's interfaces map, and it is the value returned at the end.
        Component c1 = (Component) ic.interfaces.get("component");
        ic.type = new BasicComponentType(new InterfaceType[] {           
            new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),           
            new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),           
            new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),           
            new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),           
            new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),           
            new BasicInterfaceType("sca-component-controller", "org.oasisopen.sca.ComponentContext", false, false, false),           
            new BasicInterfaceType("sca-property-controller", "org.ow2.frascati.tinfi.api.control.SCAPropertyController", false, false, false),           
            new BasicInterfaceType("sca-intent-controller", "org.ow2.frascati.tinfi.api.control.SCAIntentController", false, false, false),           
            new BasicInterfaceType("/sca-content-controller", "org.ow2.frascati.tinfi.control.content.SCAExtendedContentController", false, false, false),           
            new BasicInterfaceType("s", "org.ow2.frascati.tinfi.PropertyReInjectItf", false, false, false)           
        });
        
        // The interceptor is the counting and intent variant, so calls through "s" go through the
        // lifecycle bookkeeping shown in its class.
        PropertyReInjectItfInterceptorSCALCb56bb98SCACCIntent controller0 = new org.ow2.frascati.tinfi.PropertyReInjectItfInterceptorSCALCb56bb98SCACCIntent();
        ic.controllers.add(controller0);
        controller0.setFcItfDelegate(o);
        // The interface and the interceptor reference each other: itf0 takes controller0 as its
        // target, and setFcItf then gives controller0 the interface that its join points read back
        // through getFcItf.
        PropertyReInjectItfFcInItf itf0 = new org.ow2.frascati.tinfi.PropertyReInjectItfFcInItf(c1, "s", new BasicInterfaceType("s", "org.ow2.frascati.tinfi.PropertyReInjectItf", false, false, false), false, controller0);
        ic.interfaces.put("s", itf0);
        controller0.setFcItf(itf0);
        // controller0 is in ic.controllers and itf0 is in ic.interfaces before this call, and both
        // are wired together before it runs.
        initFcController(ic);
        return c1;
    }

}
