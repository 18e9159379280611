/*
 * Client content: what run and running do depends wholly on the component bound to reference "c".
 */
package org.ow2.frascati.tinfi;

import org.oasisopen.sca.annotation.Reference;

/**
 * Forwards both methods to the reference "c".
 */
public class OneWayClientImpl implements OneWayItf {

    @Reference(name = "c")
    private OneWayItf c;

    @Override
    public void run(long ms) {
        c.run(ms);
    }

    @Override
    public boolean running() {
        return c.running();
    }
}
