/*
 * Client content that reads the property value and ends the conversation through the component
 * bound to reference "s".
 */
package org.ow2.frascati.tinfi;

import org.oasisopen.sca.annotation.Reference;

/**
 * Forwards both methods to the reference "s".
 */
public class PropertyClientReInjectImpl implements PropertyReInjectItf {

    @Reference(name = "s")
    private PropertyReInjectItf s;

    @Override
    public String getValue() {
        return s.getValue();
    }

    @Override
    public void end() {
        s.end();
    }
}
