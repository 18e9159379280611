package org.ow2.frascati.tinfi.control.content;

import org.objectweb.fractal.api.factory.InstantiationException;

/**
 * Gives out the content instances that calls reach, and takes them back, following the scope of
 * the content class.
 */
public interface SCAExtendedContentController {

    /**
     * @return the content instance that a call must reach.
     * @throws InstantiationException if no instance can be made or injected.
     */
    Object getFcContent() throws InstantiationException;

    /**
     * Takes back an instance given by {@link #getFcContent()}.
     *
     * @param end <code>true</code> ends a conversation: the next call gets a new instance.
     */
    void releaseFcContent(Object content, boolean end);
}
