package org.ow2.frascati.tinfi.api;

import java.lang.reflect.Method;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;

/**
 * A call intercepted on a business interface.
 */
public interface IntentJoinPoint {

    /**
     * Runs the next intent handler, or the called method once all handlers have run.
     *
     * @return the result of the call.
     */
    Object proceed() throws Throwable;

    Component getComponent();

    Interface getInterface();

    Method getMethod();

    Object[] getArguments();
}
