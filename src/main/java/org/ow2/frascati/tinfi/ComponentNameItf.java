package org.ow2.frascati.tinfi;

public interface ComponentNameItf {

    /** @return the name of the component. */
    String name();
}
