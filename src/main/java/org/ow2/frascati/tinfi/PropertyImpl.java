/*
 * Holds injected property values and hands each back, unchanged, through a PropertyItf getter.
 */
package org.ow2.frascati.tinfi;

import org.oasisopen.sca.annotation.Property;

/**
 * Properties injected into fields of each visibility; "mandatoryProp" is required.
 */
public class PropertyImpl implements PropertyItf {

    /**
     * Byte[] and byte[] fields, each in private and public form, cover injection of boxed and
     * primitive arrays.
     */
    @Property(required = false)
    private Byte[] objPrivateByteArrayFieldProp;

    @Property(required = false)
    public Byte[] objPublicByteArrayFieldProp;

    @Property(required = false)
    private byte[] primPrivateByteArrayFieldProp;

    @Property(required = false)
    public byte[] primPublicByteArrayFieldProp;

    /**
     * An Integer rather than an int, so its getter returns null when no value is injected.
     */
    @Property(required = false)
    private Integer fieldPropInteger;

    /**
     * Keeps 42 when no value is given, since the property is optional.
     */
    @Property(required = false)
    private int propWithDefault = 42;

    /**
     * The component requires a value for this property.
     */
    @Property(required = true)
    private String mandatoryProp;

    @Override
    public Byte[] getObjPrivateByteArrayFieldProp() {
        // Returns the array itself, not a copy, so callers share it with the component.
        return objPrivateByteArrayFieldProp;
    }

    @Override
    public Byte[] getObjPublicByteArrayFieldProp() {
        return objPublicByteArrayFieldProp;
    }

    @Override
    public byte[] getPrimPrivateByteArrayFieldProp() {
        return primPrivateByteArrayFieldProp;
    }

    @Override
    public byte[] getPrimPublicByteArrayFieldProp() {
        return primPublicByteArrayFieldProp;
    }

    @Override
    public Integer fieldPropIntegerValue() {
        return fieldPropInteger;
    }

    @Override
    public int propWithDefaultValue() {
        return propWithDefault;
    }

    @Override
    public String mandatoryPropValue() {
        return mandatoryProp;
    }
}
