package org.ow2.frascati.tinfi;

import org.oasisopen.sca.ServiceReference;

/**
 * A client interface of a component, which can give a service reference for its target.
 */
public interface TinfiComponentOutInterface<T> {

    ServiceReference<T> getServiceReference();
}
