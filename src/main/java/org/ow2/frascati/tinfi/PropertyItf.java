/*
 * Getters for the property values of PropertyImpl, one per field, with boxed and primitive arrays
 * kept apart.
 */
package org.ow2.frascati.tinfi;

public interface PropertyItf {

    Byte[] getObjPrivateByteArrayFieldProp();

    Byte[] getObjPublicByteArrayFieldProp();

    byte[] getPrimPrivateByteArrayFieldProp();

    byte[] getPrimPublicByteArrayFieldProp();

    Integer fieldPropIntegerValue();

    int propWithDefaultValue();

    String mandatoryPropValue();
}
