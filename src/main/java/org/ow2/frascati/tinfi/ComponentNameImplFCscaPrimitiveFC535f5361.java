/*
 * Builds a primitive component with one mandatory server interface "r" of type ComponentNameItf,
 * the "scaPrimitive" controller description and ComponentNameImpl as its content class.
 * newFcInstance checks that the content class implements the interface and fills an initialization
 * context with the full component type, including the controller interfaces. It then places an
 * intent interceptor between the "r" interface object and the content, registers that interceptor
 * as a controller, and runs initFcController so the interceptor can find the life-cycle controller
 * and build its handler map.
 */
package org.ow2.frascati.tinfi;

import org.objectweb.fractal.julia.InitializationContext;

/**
 * Code Juliac.
 * <code>ComponentName</code> Factory.
 *
 */
public class ComponentNameImplFCscaPrimitiveFC535f5361 
        extends juliac.generated.scaPrimitive
        implements org.objectweb.fractal.juliac.runtime.Factory {

    @Override
    public org.objectweb.fractal.api.Type getFcInstanceType() {
        try {
            // The three false flags of BasicInterfaceType mark "r" as a server interface that is
            // mandatory and single.
            return new org.objectweb.fractal.julia.type.BasicComponentType(
                new org.objectweb.fractal.api.type.InterfaceType[] {
                    new org.objectweb.fractal.julia.type.BasicInterfaceType("r", 
                        "org.ow2.frascati.tinfi.ComponentNameItf", 
                        false, false, false)
                }
            );
        } catch (final org.objectweb.fractal.api.factory.InstantiationException ei) {
            // getFcInstanceType declares no checked exception, so the InstantiationException from
            // the type constructor is rethrown as a runtime exception.
            throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ei);
        }
    }

    @Override
    public java.lang.Object getFcControllerDesc() {
        return "scaPrimitive";
    }

    @Override
    public java.lang.Object getFcContentDesc() {
        return "org.ow2.frascati.tinfi.ComponentNameImpl";
    }

    @Override
    public java.lang.Object newFcContent()
        throws org.objectweb.fractal.api.factory.InstantiationException
    {
        // newFcContent returns null, so the no-argument newFcInstance passes null as fcContent.
        // The interceptor's delegate then starts as null, and the content class is recorded on the
        // context.
        return null;
    }

    @Override
    public org.objectweb.fractal.api.Component newFcInstance()
        throws org.objectweb.fractal.api.factory.InstantiationException
    {
        return newFcInstance(newFcContent());
    }

    @Override
    public org.objectweb.fractal.api.Component newFcInstance(
            final java.lang.Object fcContent)
        throws org.objectweb.fractal.api.factory.InstantiationException
    {
        // test if the content class implements the server interface
        if (! ComponentNameItf.class.isAssignableFrom(ComponentNameImpl.class)) {
            // This check compares the two classes through reflection, so its outcome does not
            // depend on fcContent.
            throw new org.objectweb.fractal.api.factory.InstantiationException(
                "org.ow2.frascati.tinfi.ComponentNameImpl should implement org.ow2.frascati.tinfi.ComponentNameItf"
            );
        }
            
        final InitializationContext context = newFcInitializationContext(fcContent);
        // The context records the content class rather than an instance.
        context.content = ComponentNameImpl.class;
        // The component interface is read from the context's map before the type is set, and it is
        // what the method finally returns.
        final org.objectweb.fractal.api.Component component = 
            (org.objectweb.fractal.api.Component) context.interfaces.get("component");
        // This instance type lists the controller interfaces before "r", whereas getFcInstanceType
        // exposes only "r".
        context.type = new org.objectweb.fractal.julia.type.BasicComponentType(
            new org.objectweb.fractal.api.type.InterfaceType[] {
                new org.objectweb.fractal.julia.type.BasicInterfaceType("component", 
                        "org.objectweb.fractal.api.Component", 
                        false, false, false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller", 
                        "org.objectweb.fractal.api.control.BindingController", 
                        false, false, false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller", 
                        "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", 
                        false, false, false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller", 
                        "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", 
                        false, false, false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller", 
                        "org.objectweb.fractal.api.control.NameController", 
                        false, false, false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("sca-component-controller", 
                        "org.oasisopen.sca.ComponentContext", 
                        false, false, false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("sca-property-controller", 
                        "org.ow2.frascati.tinfi.api.control.SCAPropertyController", 
                        false, false, false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("sca-intent-controller", 
                        "org.ow2.frascati.tinfi.api.control.SCAIntentController", 
                        false, false, false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("/sca-content-controller", 
                        "org.ow2.frascati.tinfi.control.content.SCAExtendedContentController", 
                        false, false, false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("r", 
                        "org.ow2.frascati.tinfi.ComponentNameItf", 
                        false, false, false)
            }
        );
        // Intent interceptor of the "r" server interface.
        final ComponentNameItfInterceptorSCALCb56bb98SCACCIntent ic_interceptor = new ComponentNameItfInterceptorSCALCb56bb98SCACCIntent();
        // The interceptor is registered as a controller so that initFcController below reaches it.
        // Before that call, its _lc and handler map are unset.
        context.controllers.add(ic_interceptor);
        ic_interceptor.setFcItfDelegate(fcContent);
        
            
        // The interceptor becomes the implementation behind "r", so every call on that interface
        // enters the interceptor first.
        final ComponentNameItfFcInItf FcItfImpl_r = 
            new ComponentNameItfFcInItf(
                component, "r",
                new org.objectweb.fractal.julia.type.BasicInterfaceType("r", 
                        "org.ow2.frascati.tinfi.ComponentNameItf", 
                        false, false, false),
                false,
                ic_interceptor);
        context.interfaces.put("r", FcItfImpl_r);
        // This gives the interceptor a back-reference, so its getFcItf returns this interface
        // object, which the interceptor then passes to the intent join point.
        ic_interceptor.setFcItf(FcItfImpl_r);
        
        // This must run after the interceptor is registered and "r" is stored, because
        // initialization resolves the life-cycle controller and the handler map on those objects.
        initFcController(context);
        return component;
    }

}
