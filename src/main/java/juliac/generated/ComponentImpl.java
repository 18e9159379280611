/*
 * Acts as the core controller of a component, serving the component, name, super-controller and
 * binding roles from one object. It works on the interface map handed over by initFcController, so
 * interfaces that getFcInterface creates later are visible to every reader of that map. Members of
 * collection interfaces are created on demand by cloning a hidden prototype. Binding stores the
 * server interface as the delegate of the interceptor behind a component interface. The parents
 * recorded by addedToFc and removedFromFc are what getFcSuperComponents reports. Which interfaces
 * are bindable depends on whether the component has a content controller.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

/**
 * The component, name, super and binding controllers of a primitive or composite component.
 * A primitive binds its client interfaces; a composite binds its server interfaces to the
 * interfaces of its subcomponents that serve them.
 */
public class ComponentImpl
    implements Component, NameController, SuperControllerNotifier, BindingController, Controller {

    private Type type;
    private Map<String, Object> interfaces;
    private String name;
    private final List<Component> superComponents = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void initFcController(InitializationContext ic) {
        type = ic.type;
        // The map is kept, not copied, so the members that getFcInterface adds become part of the
        // component's interfaces.
        interfaces = ic.interfaces;
    }

    // ------------------------------------------------------------------------
    // Component
    // ------------------------------------------------------------------------

    @Override
    public Type getFcType() {
        return type;
    }

    /** @return the external interfaces, but for those whose name starts with '/'. */
    @Override
    public synchronized Object[] getFcInterfaces() {
        List<Object> itfs = new ArrayList<>();
        for (Map.Entry<String, Object> entry : interfaces.entrySet()) {
            // Entries whose names start with '/', such as the '/collection/' prototypes used by
            // getFcInterface, are left out.
            if (!entry.getKey().startsWith("/")) {
                itfs.add(entry.getValue());
            }
        }
        return itfs.toArray();
    }

    /**
     * A name that the type gives to a collection interface gets a new member, cloned from the
     * collection's prototype.
     */
    @Override
    public synchronized Object getFcInterface(String itfName) throws NoSuchInterfaceException {
        Object itf = interfaces.get(itfName);
        if (itf == null) {
            InterfaceType itfType = ((ComponentType) type).getFcInterfaceType(itfName);
            Object prototype = interfaces.get("/collection/" + itfType.getFcItfName());
            // Fails when the type lookup resolves the name to a singleton interface, or when no
            // prototype is stored under '/collection/' plus the type's name; an unknown name is
            // already refused by getFcInterfaceType.
            if (!itfType.isFcCollectionItf() || prototype == null) {
                throw new NoSuchInterfaceException(itfName);
            }
            TinfiComponentInterface<?> member =
                (TinfiComponentInterface<?>) ((TinfiComponentInterface<?>) prototype).clone();
            member.setFcItfName(itfName);
            // Storing the member in the map makes later lookups of the same name return this
            // instance, and makes it appear in getFcInterfaces and listFc.
            interfaces.put(itfName, member);
            itf = member;
        }
        return itf;
    }

    // ------------------------------------------------------------------------
    // NameController
    // ------------------------------------------------------------------------

    @Override
    public String getFcName() {
        return name;
    }

    @Override
    public void setFcName(String name) {
        this.name = name;
    }

    // ------------------------------------------------------------------------
    // SuperControllerNotifier
    // ------------------------------------------------------------------------

    @Override
    public synchronized Component[] getFcSuperComponents() {
        return superComponents.toArray(new Component[0]);
    }

    @Override
    public synchronized void addedToFc(Component parent) {
        // A parent added twice is listed twice; removedFromFc drops one occurrence per call.
        superComponents.add(parent);
    }

    @Override
    public synchronized void removedFromFc(Component parent) {
        superComponents.remove(parent);
    }

    // ------------------------------------------------------------------------
    // BindingController
    // ------------------------------------------------------------------------

    @Override
    public synchronized String[] listFc() {
        List<String> names = new ArrayList<>();
        for (Object itf : getFcInterfaces()) {
            if (isBindable(itf)) {
                names.add(((Interface) itf).getFcItfName());
            }
        }
        return names.toArray(new String[0]);
    }

    @Override
    public Object lookupFc(String itfName) throws NoSuchInterfaceException {
        // Returns the interceptor's delegate, which is null once unbindFc has run.
        return bindable(itfName).getFcItfDelegate();
    }

    @Override
    public void bindFc(String itfName, Object serverItf) throws NoSuchInterfaceException {
        bindable(itfName).setFcItfDelegate(serverItf);
    }

    @Override
    public void unbindFc(String itfName) throws NoSuchInterfaceException {
        bindable(itfName).setFcItfDelegate(null);
    }

    /** @return the interceptor whose delegate is the target of the binding. */
    private Interceptor bindable(String itfName) throws NoSuchInterfaceException {
        Object itf = getFcInterface(itfName);
        if (!isBindable(itf)) {
            throw new NoSuchInterfaceException(itfName);
        }
        // The binding lives in the interceptor that implements the component interface, not in the
        // interface object itself.
        return (Interceptor) ((TinfiComponentInterface<?>) itf).getFcItfImpl();
    }

    private boolean isBindable(Object itf) {
        // The two booleans are compared with !=: for a primitive (no content-controller entry)
        // client interfaces are bindable, for a composite server interfaces are. For example, a
        // composite's server interface gives false != true, hence bindable.
        return itf instanceof TinfiComponentInterface
            && ((InterfaceType) ((Interface) itf).getFcItfType()).isFcClientItf()
                != interfaces.containsKey("content-controller");
    }
}
