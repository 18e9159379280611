/*
 * Keeps the subcomponent list of a composite and keeps each subcomponent's super controller in
 * step with it, passing the component's own Component interface taken at initialization. Internal
 * interfaces come from the map in the initialization context.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.ChainedIllegalContentException;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

/**
 * The content controller of a composite component: its subcomponents, whose super controllers
 * are told when they are added or removed.
 */
public class ContentControllerImpl implements org.objectweb.fractal.api.control.ContentController, Controller {

    private Component fcComp;
    private Map<String, Object> internalInterfaces;
    private final List<Component> subComponents = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void initFcController(InitializationContext ic) throws InstantiationException {
        fcComp = (Component) ic.getInterface("component");
        internalInterfaces = ic.internalInterfaces;
    }

    @Override
    public Object[] getFcInternalInterfaces() {
        return internalInterfaces.values().toArray();
    }

    @Override
    public Object getFcInternalInterface(String itfName) throws NoSuchInterfaceException {
        // An unknown name is reported as an exception rather than returned as null.
        Object itf = internalInterfaces.get(itfName);
        if (itf == null) {
            throw new NoSuchInterfaceException(itfName);
        }
        return itf;
    }

    @Override
    public synchronized Component[] getFcSubComponents() {
        return subComponents.toArray(new Component[0]);
    }

    @Override
    public synchronized void addFcSubComponent(Component sub) throws IllegalContentException {
        // The subcomponent is notified before it is added, so a subcomponent with no super
        // controller is refused and the list stays unchanged; adding the same component twice
        // lists it twice.
        superController(sub).addedToFc(fcComp);
        subComponents.add(sub);
    }

    @Override
    public synchronized void removeFcSubComponent(Component sub) throws IllegalContentException {
        // Removing first means an unknown component is refused without its super controller being
        // notified.
        if (!subComponents.remove(sub)) {
            throw new IllegalContentException("Not a subcomponent");
        }
        superController(sub).removedFromFc(fcComp);
    }

    private SuperControllerNotifier superController(Component sub) throws IllegalContentException {
        try {
            return (SuperControllerNotifier) sub.getFcInterface("super-controller");
        } catch (NoSuchInterfaceException nsie) {
            // A missing super controller is reported as illegal content, with the composite and
            // the subcomponent attached.
            throw new ChainedIllegalContentException(nsie, fcComp, sub, "No super controller");
        }
    }
}
