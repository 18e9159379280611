/*
 * Holds a business interface class and a service object, handing both back unchanged through the
 * two getters.
 */
package org.ow2.frascati.tinfi.oasis;

import org.oasisopen.sca.ServiceReference;

/**
 * A reference to a service, typed by its business interface.
 */
public class ServiceReferenceImpl<B> implements ServiceReference<B> {

    private static final long serialVersionUID = 1L;

    private final Class<B> businessInterface;
    /**
     * Being transient, the service is left out when the reference is serialized, so a deserialized
     * copy answers null from getService while keeping its business interface.
     */
    private final transient B service;

    public ServiceReferenceImpl(Class<B> businessInterface, B service) {
        this.businessInterface = businessInterface;
        this.service = service;
    }

    @Override
    public B getService() {
        return service;
    }

    @Override
    public Class<B> getBusinessInterface() {
        return businessInterface;
    }
}
