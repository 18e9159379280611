package org.ow2.frascati.tinfi.oasis;

import javax.security.auth.Subject;

import org.oasisopen.sca.RequestContext;
import org.oasisopen.sca.ServiceReference;

/**
 * The context of the call that a thread is serving. Each call on a server interface makes its own
 * context current and, once done, restores the one that was current before it.
 */
public class RequestContextImpl implements RequestContext {

    private static final ThreadLocal<RequestContextImpl> CURRENT = new ThreadLocal<>();

    private final String serviceName;
    private final ServiceReference<?> serviceReference;
    private final RequestContextImpl previous;

    private RequestContextImpl(String serviceName, ServiceReference<?> serviceReference) {
        this.serviceName = serviceName;
        this.serviceReference = serviceReference;
        this.previous = CURRENT.get();
    }

    /** Makes a context current on the calling thread. */
    public static void enter(String serviceName, ServiceReference<?> serviceReference) {
        CURRENT.set(new RequestContextImpl(serviceName, serviceReference));
    }

    /** Restores the context that was current before the last {@link #enter}. */
    public static void leave() {
        CURRENT.set(CURRENT.get().previous);
    }

    /** @return the context current on the calling thread, or <code>null</code> outside a call. */
    public static RequestContext current() {
        return CURRENT.get();
    }

    @Override
    public String getServiceName() {
        return serviceName;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <B> ServiceReference<B> getServiceReference() {
        return (ServiceReference<B>) serviceReference;
    }

    /** No security is attached to calls: there is no subject. */
    @Override
    public Subject getSecuritySubject() {
        return null;
    }

    /** Calls carry no callback. */
    @Override
    public <CB> ServiceReference<CB> getCallbackReference() {
        return null;
    }

    /** Calls carry no callback. */
    @Override
    public <CB> CB getCallback() {
        return null;
    }
}
