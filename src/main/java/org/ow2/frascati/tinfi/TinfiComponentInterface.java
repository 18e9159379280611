package org.ow2.frascati.tinfi;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.julia.Interceptor;

/**
 * Base of the component interfaces: calls on a business interface go to its impl, the interceptor
 * of that interface.
 */
public abstract class TinfiComponentInterface<T> extends BasicComponentInterface {

    private T impl;

    public TinfiComponentInterface() {}

    public TinfiComponentInterface(
        Component owner, String name, Type type, boolean isInternal, Object impl
    ) {
        super(owner, name, type, isInternal, impl);
    }

    @Override
    public T getFcItfImpl() {
        return impl;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setFcItfImpl(Object impl) {
        this.impl = (T) impl;
    }

    /**
     * The clone, a member of a collection interface, gets its own clone of the interceptor, linked
     * back to it.
     */
    @Override
    public Object clone() {
        TinfiComponentInterface<?> clone = (TinfiComponentInterface<?>) super.clone();
        if (impl instanceof TinfiComponentInterceptor) {
            TinfiComponentInterceptor<?> interceptor =
                (TinfiComponentInterceptor<?>) ((Interceptor) impl).clone();
            interceptor.setFcItf(clone);
            clone.setFcItfImpl(interceptor);
        }
        return clone;
    }
}
