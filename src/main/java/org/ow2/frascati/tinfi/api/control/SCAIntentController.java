package org.ow2.frascati.tinfi.api.control;

import org.ow2.frascati.tinfi.api.IntentHandler;

/**
 * Adds intent handlers to the business interfaces of an SCA component.
 */
public interface SCAIntentController {

    /**
     * Makes every later call on the business interfaces of the component run through the handler,
     * after the handlers added before it.
     */
    void addFcIntentHandler(IntentHandler handler);
}
