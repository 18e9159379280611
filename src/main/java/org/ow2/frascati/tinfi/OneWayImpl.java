package org.ow2.frascati.tinfi;

import org.oasisopen.sca.annotation.Scope;

/**
 * One instance per component, so that running() sees the runs of every caller.
 */
@Scope("COMPOSITE")
public class OneWayImpl implements OneWayItf {

    private volatile boolean running;

    @Override
    public void run(long ms) {
        running = true;
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        } finally {
            running = false;
        }
    }

    @Override
    public boolean running() {
        return running;
    }
}
