/*
 * Stand-in: this file replaces a type of the code generator's runtime library, which may not be
 * fetched. It declares only what the generated factories call.
 */
package org.objectweb.fractal.juliac.runtime;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;

/**
 * A component factory that can also give out the content of the components it creates, and create
 * a component around a given content.
 */
public interface Factory extends org.objectweb.fractal.api.factory.Factory {

    /**
     * @return the content of a new component, or <code>null</code> when the component makes its
     *         content itself.
     */
    Object newFcContent() throws InstantiationException;

    /**
     * @param content the content of the new component, or <code>null</code>.
     * @return the new component.
     */
    Component newFcInstance(Object content) throws InstantiationException;
}
