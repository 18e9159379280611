package org.ow2.frascati.tinfi;

import java.util.Collection;

import org.oasisopen.sca.ServiceReference;

/**
 * Answers from the component context of the component.
 */
public interface ComponentContextItf {

    <C> C getService(Class<C> businessInterface, String referenceName);

    <B> Collection<B> getServices(Class<B> businessInterface, String referenceName);

    <C> ServiceReference<C> getServiceReference(Class<C> businessInterface, String referenceName);

    <B> Collection<ServiceReference<B>> getServiceReferences(Class<B> businessInterface, String referenceName);

    <C> C getProperty(Class<C> type, String propertyName);

    String getRequestContextServiceName();

    Class<?> getRequestContextServiceBusinessInterface();

    /** @return the service reference of the reference "s". */
    ServiceReference<ComponentContextItf> cast();
}
