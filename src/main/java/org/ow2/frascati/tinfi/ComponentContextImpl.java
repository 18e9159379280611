/*
 * Exposes parts of the SCA ComponentContext of its component through ComponentContextItf. Each
 * method forwards to the context held in the @Context field.
 */
package org.ow2.frascati.tinfi;

import java.util.Collection;

import org.oasisopen.sca.ComponentContext;
import org.oasisopen.sca.ServiceReference;
import org.oasisopen.sca.annotation.Context;

/**
 * Answers each method from the component context of its component.
 */
public class ComponentContextImpl implements ComponentContextItf {

    /**
     * Every method reads this field, so it must be injected before any call.
     */
    @Context
    private ComponentContext context;

    @Override
    public <C> C getService(Class<C> businessInterface, String referenceName) {
        return context.getService(businessInterface, referenceName);
    }

    @Override
    public <B> Collection<B> getServices(Class<B> businessInterface, String referenceName) {
        return context.getServices(businessInterface, referenceName);
    }

    @Override
    public <C> ServiceReference<C> getServiceReference(Class<C> businessInterface, String referenceName) {
        return context.getServiceReference(businessInterface, referenceName);
    }

    @Override
    public <B> Collection<ServiceReference<B>> getServiceReferences(Class<B> businessInterface, String referenceName) {
        return context.getServiceReferences(businessInterface, referenceName);
    }

    @Override
    public <C> C getProperty(Class<C> type, String propertyName) {
        return context.getProperty(type, propertyName);
    }

    @Override
    public String getRequestContextServiceName() {
        // Reads the request context of the call being served, then the service name through which
        // that call arrived.
        return context.getRequestContext().getServiceName();
    }

    @Override
    public Class<?> getRequestContextServiceBusinessInterface() {
        return context.getRequestContext().getServiceReference().getBusinessInterface();
    }

    @Override
    public ServiceReference<ComponentContextItf> cast() {
        // Looks up the service of reference "s" as ComponentContextItf, then turns that proxy into
        // a ServiceReference with ComponentContext.cast.
        return context.cast(context.getService(ComponentContextItf.class, "s"));
    }
}
