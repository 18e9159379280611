/*
 * Answers a primitive component's SCA context queries by reading the shared ComponentImpl.
 * Reference lookups check the component type for a client interface of that exact name, then ask
 * the binding controller whether it is bound. Service lookups scan the component's server
 * interfaces, and properties are read from the property controller. Service references are
 * obtained from the reference proxies themselves.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.oasisopen.sca.ComponentContext;
import org.oasisopen.sca.RequestContext;
import org.oasisopen.sca.ServiceReference;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.ow2.frascati.tinfi.TinfiComponentInterface;
import org.ow2.frascati.tinfi.TinfiComponentOutInterface;
import org.ow2.frascati.tinfi.api.control.SCAPropertyController;
import org.ow2.frascati.tinfi.oasis.RequestContextImpl;
import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

/**
 * The SCA component context of a primitive component: its references are its client interfaces,
 * its services its server interfaces.
 */
public class SCAComponentContextImpl implements ComponentContext, Controller {

    private ComponentImpl fcComp;
    private SCAPropertyController propertyController;

    @Override
    public void initFcController(InitializationContext ic) throws InstantiationException {
        // The component interface is cast to ComponentImpl, whose binding methods and name are
        // used throughout.
        fcComp = (ComponentImpl) ic.getInterface("component");
        propertyController = (SCAPropertyController) ic.getInterface("sca-property-controller");
    }

    @Override
    public String getURI() {
        // The URI is the component's name as set through setFcName.
        return fcComp.getFcName();
    }

    /** @return the reference, or <code>null</code> when it is not bound. */
    @Override
    public <B> B getService(Class<B> businessInterface, String referenceName) {
        referenceType(referenceName);
        // The returned object is the component's own client interface, not the bound server
        // interface that lookupFc returns.
        return businessInterface.cast(bound(referenceName));
    }

    /** @return the bound references of that name: the members of a collection. */
    @Override
    public <B> Collection<B> getServices(Class<B> businessInterface, String referenceName) {
        referenceType(referenceName);
        List<B> services = new ArrayList<>();
        for (Object itf : fcComp.getFcInterfaces()) {
            // Members of a collection have their own names but share the type's name, so matching
            // on the type name gathers them all; only members already created through
            // getFcInterface and currently bound are listed.
            if (itf instanceof TinfiComponentOutInterface
                && ((InterfaceType) ((Interface) itf).getFcItfType()).getFcItfName().equals(referenceName)
                && bound(((Interface) itf).getFcItfName()) != null)
            {
                services.add(businessInterface.cast(itf));
            }
        }
        return services;
    }

    @Override
    public <B> ServiceReference<B> getServiceReference(Class<B> businessInterface, String referenceName) {
        B service = getService(businessInterface, referenceName);
        // An unbound reference yields null instead of a reference; a bound one must be a
        // TinfiComponentOutInterface, or cast throws.
        return service == null ? null : cast(service);
    }

    @Override
    public <B> Collection<ServiceReference<B>> getServiceReferences(
        Class<B> businessInterface, String referenceName)
    {
        List<ServiceReference<B>> references = new ArrayList<>();
        for (B service : getServices(businessInterface, referenceName)) {
            references.add(cast(service));
        }
        return references;
    }

    /** @return a reference to the first service of the component that has that type. */
    @Override
    public <B> ServiceReference<B> createSelfReference(Class<B> businessInterface) {
        // The scan follows the iteration order of the component's interface map, so when several
        // services match, which one is chosen depends on that map.
        for (Object itf : fcComp.getFcInterfaces()) {
            if (isService(itf) && ((InterfaceType) ((Interface) itf).getFcItfType())
                .getFcItfSignature().equals(businessInterface.getName()))
            {
                return new ServiceReferenceImpl<>(businessInterface, businessInterface.cast(itf));
            }
        }
        throw new IllegalArgumentException("No service of type " + businessInterface.getName());
    }

    @Override
    public <B> ServiceReference<B> createSelfReference(Class<B> businessInterface, String serviceName) {
        try {
            // An unknown name and a client interface both end in the same
            // IllegalArgumentException.
            Object itf = fcComp.getFcInterface(serviceName);
            if (isService(itf)) {
                return new ServiceReferenceImpl<>(businessInterface, businessInterface.cast(itf));
            }
        } catch (NoSuchInterfaceException nsie) {
            // not a service: refused below
        }
        throw new IllegalArgumentException("No service named " + serviceName);
    }

    @Override
    public <B> B getProperty(Class<B> type, String propertyName) {
        // An unset property gives null, since Class.cast accepts null; a value of another type
        // throws ClassCastException.
        return type.cast(propertyController.getValue(propertyName));
    }

    /** @return the reference that stands behind a reference proxy. */
    @Override
    @SuppressWarnings("unchecked")
    public <B> ServiceReference<B> cast(B target) {
        if (!(target instanceof TinfiComponentOutInterface)) {
            throw new IllegalArgumentException("Not a reference: " + target);
        }
        return ((TinfiComponentOutInterface<B>) target).getServiceReference();
    }

    @Override
    public RequestContext getRequestContext() {
        return RequestContextImpl.current();
    }

    private void referenceType(String referenceName) {
        try {
            InterfaceType type = ((ComponentType) fcComp.getFcType()).getFcInterfaceType(referenceName);
            // Requiring the type's own name to equal the argument rejects any name that the lookup
            // resolves to a differently named type, such as a collection member's name.
            if (type.getFcItfName().equals(referenceName) && type.isFcClientItf()) {
                return;
            }
        } catch (NoSuchInterfaceException nsie) {
            // not a reference: refused below
        }
        throw new IllegalArgumentException("No reference named " + referenceName);
    }

    /** @return the client interface, or <code>null</code> when it is not bound. */
    private Object bound(String itfName) {
        try {
            // lookupFc reports whether the binding is set; when it is, the component interface of
            // that name is returned. A name that is not a bindable interface becomes an
            // IllegalArgumentException.
            return fcComp.lookupFc(itfName) == null ? null : fcComp.getFcInterface(itfName);
        } catch (NoSuchInterfaceException nsie) {
            throw new IllegalArgumentException(nsie);
        }
    }

    private static boolean isService(Object itf) {
        return itf instanceof TinfiComponentInterface
            && !((InterfaceType) ((Interface) itf).getFcItfType()).isFcClientItf();
    }
}
