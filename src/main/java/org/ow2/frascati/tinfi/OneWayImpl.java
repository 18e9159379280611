package org.ow2.frascati.tinfi;

import java.util.concurrent.atomic.AtomicInteger;

import org.oasisopen.sca.annotation.Scope;

/**
 * One instance per component, so that running() sees the runs of every caller.
 */
@Scope("COMPOSITE")
public class OneWayImpl implements OneWayItf {

    /** The number of runs going on. */
    private final AtomicInteger runs = new AtomicInteger();

    @Override
    public void run(long ms) {
        runs.incrementAndGet();
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        } finally {
            runs.decrementAndGet();
        }
    }

    @Override
    public boolean running() {
        return runs.get() > 0;
    }
}
