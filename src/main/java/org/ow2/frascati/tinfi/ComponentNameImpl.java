/*
 * Returns the component name that the runtime injects into the @ComponentName field.
 */
package org.ow2.frascati.tinfi;

import org.oasisopen.sca.annotation.ComponentName;

public class ComponentNameImpl implements ComponentNameItf {

    @ComponentName
    private String name;

    @Override
    public String name() {
        return name;
    }
}
