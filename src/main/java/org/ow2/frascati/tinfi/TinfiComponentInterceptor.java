package org.ow2.frascati.tinfi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import juliac.generated.SCAIntentControllerImpl;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.api.IntentHandler;
import org.ow2.frascati.tinfi.control.content.SCAExtendedContentController;
import org.ow2.frascati.tinfi.oasis.RequestContextImpl;
import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

/**
 * Base of the interceptors that stand behind the business interfaces of a component. A client
 * interceptor calls its delegate, the server interface it is bound to; a server interceptor calls
 * the content instance that the content controller gives out.
 */
public abstract class TinfiComponentInterceptor<T> implements Interceptor {

    /** The delegate. */
    protected T impl;

    /** The component that owns the interface. */
    protected Component fcComp;

    /** The intent handlers of each business method. */
    protected Map<Method, List<IntentHandler>> intentHandlersMap;

    private Interface fcItf;
    private SCAExtendedContentController contentController;
    private SCAIntentControllerImpl intentController;

    @Override
    public Object getFcItfDelegate() {
        return impl;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setFcItfDelegate(Object delegate) {
        impl = (T) delegate;
    }

    /** @return the component interface that this interceptor stands behind. */
    public Interface getFcItf() {
        return fcItf;
    }

    public void setFcItf(Interface fcItf) {
        this.fcItf = fcItf;
    }

    @Override
    public void initFcController(InitializationContext ic) throws InstantiationException {
        fcComp = (Component) ic.getInterface("component");
        contentController =
            (SCAExtendedContentController) ic.getOptionalInterface("/sca-content-controller");
        intentController = (SCAIntentControllerImpl) ic.getOptionalInterface("sca-intent-controller");
    }

    /**
     * Gives each method its own list of the intent handlers added to the component so far; the
     * intent controller adds later ones to it.
     */
    protected void initIntentHandlersMap(Method[] methods) {
        intentHandlersMap = new HashMap<>();
        for (Method method : methods) {
            intentHandlersMap.put(method, intentController == null
                ? new ArrayList<IntentHandler>()
                : intentController.newFcIntentHandlerList());
        }
    }

    /** Copies the state of this interceptor that does not depend on its interface. */
    protected void initFcClone(TinfiComponentInterceptor<?> clone) {
        clone.fcComp = fcComp;
        clone.contentController = contentController;
        clone.intentController = intentController;
    }

    /**
     * Makes the context of a call on a server interface current on the calling thread.
     *
     * @return the content instance that the call must reach.
     */
    protected <B> Object setRequestContextAndGet(
        String serviceName, Class<B> businessItf, TinfiComponentInterceptor<?> interceptor
    ) {
        Object content;
        try {
            content = contentController.getFcContent();
        } catch (InstantiationException ie) {
            throw new TinfiRuntimeException(ie);
        }
        RequestContextImpl.enter(serviceName,
            new ServiceReferenceImpl<B>(businessItf, businessItf.cast(interceptor.getFcItf())));
        return content;
    }

    /**
     * Hands back the content of a call and restores the request context that was current before
     * it.
     *
     * @param end <code>true</code> ends the conversation of the content.
     */
    protected void releaseContent(Object content, boolean end) {
        try {
            contentController.releaseFcContent(content, end);
        } finally {
            RequestContextImpl.leave();
        }
    }

    @Override
    public abstract Object clone();
}
