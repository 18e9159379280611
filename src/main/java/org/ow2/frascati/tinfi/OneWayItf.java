package org.ow2.frascati.tinfi;

public interface OneWayItf {

    /** Runs for that many milliseconds. */
    void run(long ms);

    /** @return whether a run is going on. */
    boolean running();
}
