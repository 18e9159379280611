package juliac.generated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * Base class of the factories of SCA primitive components: builds their membrane.
 */
public abstract class scaPrimitive {

    /**
     * @param content the content of the component, or <code>null</code> to have the content
     *        class (<code>ic.content</code>, set by the factory) instantiated when calls need it.
     * @return a context holding the control interfaces of an SCA primitive and their controllers.
     */
    protected InitializationContext newFcInitializationContext(Object content) {
        InitializationContext ic = newFcMembrane();
        SCAContentControllerImpl contentController = new SCAContentControllerImpl(content);
        SCAComponentContextImpl componentContext = new SCAComponentContextImpl();
        ic.interfaces.put("sca-component-controller", componentContext);
        ic.interfaces.put("sca-property-controller", contentController);
        ic.interfaces.put("sca-intent-controller", new SCAIntentControllerImpl());
        ic.interfaces.put("/sca-content-controller", contentController);
        ic.controllers.add(contentController);
        ic.controllers.add(componentContext);
        return ic;
    }

    /**
     * @return a context holding the component, binding, lifecycle, super and name controllers
     *         that primitives and composites share.
     */
    @SuppressWarnings("unchecked")
    static InitializationContext newFcMembrane() {
        InitializationContext ic = new InitializationContext();
        ic.controllers = new ArrayList<Object>();
        ic.interfaces = new LinkedHashMap<String, Object>();
        ic.internalInterfaces = new HashMap<String, Object>();
        ComponentImpl component = new ComponentImpl();
        SCALifeCycleControllerImpl lifeCycleController = new SCALifeCycleControllerImpl();
        ic.interfaces.put("component", component);
        ic.interfaces.put("binding-controller", component);
        ic.interfaces.put("lifecycle-controller", lifeCycleController);
        ic.interfaces.put("super-controller", component);
        ic.interfaces.put("name-controller", component);
        ic.controllers.add(component);
        ic.controllers.add(lifeCycleController);
        return ic;
    }

    /** Initialises every controller of the context, once the factory has filled it. */
    protected static void initFcController(InitializationContext ic) throws InstantiationException {
        for (Object controller : ic.controllers) {
            ((Controller) controller).initFcController(ic);
        }
    }
}
