package org.ow2.frascati.tinfi.api.control;

/**
 * Sets and reads the property values of an SCA component.
 */
public interface SCAPropertyController {

    /**
     * Sets the value of a property. A content instance that is alive gets it at once.
     */
    void setValue(String name, Object value);

    /**
     * @return the value set for the property, or <code>null</code>.
     */
    Object getValue(String name);
}
