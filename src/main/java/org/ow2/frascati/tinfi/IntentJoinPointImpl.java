package org.ow2.frascati.tinfi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.ow2.frascati.tinfi.api.IntentHandler;
import org.ow2.frascati.tinfi.api.IntentJoinPoint;

/**
 * A call going through the intent handlers of a business interface, then to its target.
 */
public class IntentJoinPointImpl implements IntentJoinPoint {

    private List<IntentHandler> handlers;
    private int next;
    private Component component;
    private Interface itf;
    private Object target;
    private Method method;
    private Object[] arguments;

    @SuppressWarnings("unchecked")
    public void init(
        List handlers, Component component, Interface itf, Object target,
        Method method, Object[] arguments
    ) {
        this.handlers = handlers;
        this.next = 0;
        this.component = component;
        this.itf = itf;
        this.target = target;
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * Runs the next handler; after the last one, invokes the method on the target. What the target
     * throws reaches the caller as itself.
     */
    @Override
    public Object proceed() throws Throwable {
        if (next < handlers.size()) {
            return handlers.get(next++).invoke(this);
        }
        try {
            return method.invoke(target, arguments);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
    }

    @Override
    public Component getComponent() {
        return component;
    }

    @Override
    public Interface getInterface() {
        return itf;
    }

    @Override
    public Method getMethod() {
        return method;
    }

    @Override
    public Object[] getArguments() {
        return arguments;
    }
}
