package org.ow2.frascati.tinfi;

public interface PropertyReInjectItf {

    /** @return the value of the property "prop". */
    String getValue();

    /** Ends the conversation. */
    void end();
}
