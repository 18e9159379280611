/*
 * Tests property values and their injection through the sca-property-controller interface. setAll
 * sets every property while the component is stopped, then starts it and returns r. The tests also
 * call setValue on started components and check that the new value shows through r at once, and
 * for the re-inject component that it reaches the live content.
 */
package org.ow2.frascati.tinfi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.ow2.frascati.tinfi.api.control.SCAPropertyController;
import org.ow2.frascati.tinfi.control.content.SCAExtendedContentController;

/**
 * PropertyImpl and PropertyReInject components: property values and their injection.
 */
public class PropertyTest {

    static SCAPropertyController properties(Component c) throws Exception {
        return (SCAPropertyController) c.getFcInterface("sca-property-controller");
    }

    /**
     * The mandatory value doubles as the component name, so components from one factory can be
     * told apart. Byte arrays are set both boxed and primitive, matching the getters checked
     * later.
     */
    private static PropertyItf setAll(Component c, String mandatory) throws Exception {
        SCAPropertyController pc = properties(c);
        pc.setValue("mandatoryProp", mandatory);
        pc.setValue("fieldPropInteger", 7);
        pc.setValue("objPrivateByteArrayFieldProp", new Byte[] { 1 });
        pc.setValue("objPublicByteArrayFieldProp", new Byte[] { 2 });
        pc.setValue("primPrivateByteArrayFieldProp", new byte[] { 3 });
        pc.setValue("primPublicByteArrayFieldProp", new byte[] { 4 });
        PrimitiveTest.started(c, mandatory);
        return (PropertyItf) c.getFcInterface("r");
    }

    @Test
    public void propertyImplAnswersWhatWasSet() throws Exception {
        PropertyImplFCscaPrimitiveFC1517b322 factory = new PropertyImplFCscaPrimitiveFC1517b322();
        Component c = factory.newFcInstance();
        PropertyItf r = setAll(c, "one");
        // A second component from the same factory, given another value, shows that values are
        // held per component.
        PropertyItf other = setAll(factory.newFcInstance(), "two");

        assertEquals("one", r.mandatoryPropValue());
        assertEquals("two", other.mandatoryPropValue());
        assertEquals(Integer.valueOf(7), r.fieldPropIntegerValue());
        assertArrayEquals(new Byte[] { 1 }, r.getObjPrivateByteArrayFieldProp());
        assertArrayEquals(new Byte[] { 2 }, r.getObjPublicByteArrayFieldProp());
        assertArrayEquals(new byte[] { 3 }, r.getPrimPrivateByteArrayFieldProp());
        assertArrayEquals(new byte[] { 4 }, r.getPrimPublicByteArrayFieldProp());
        assertEquals("one", properties(c).getValue("mandatoryProp"));

        // propWithDefault was never set, so 42 is a default. Setting it to 5 on the started
        // component takes effect on the next call.
        assertEquals(42, r.propWithDefaultValue());
        properties(c).setValue("propWithDefault", 5);
        assertEquals(5, r.propWithDefaultValue());
    }

    @Test
    public void requiredPropertyWithoutValueFailsTheCallNamingIt() throws Exception {
        // The component is started with no property set. The call reads a different property, yet
        // it fails with a TinfiRuntimeException naming mandatoryProp. Once that value is set,
        // calls succeed.
        Component c = PrimitiveTest.started(new PropertyImplFCscaPrimitiveFC1517b322().newFcInstance(), "p");
        PropertyItf r = (PropertyItf) c.getFcInterface("r");
        try {
            r.propWithDefaultValue();
            fail();
        } catch (TinfiRuntimeException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("mandatoryProp"));
        }
        properties(c).setValue("mandatoryProp", "set");
        assertEquals("set", r.mandatoryPropValue());
    }

    @Test
    public void optionalServerFactoryBuildsTheSameComponent() throws Exception {
        PropertyImplFCscaPrimitiveFC96a36907 factory = new PropertyImplFCscaPrimitiveFC96a36907();
        Component c = factory.newFcInstance();
        // This factory declares r optional, which shows on both the component's type and the
        // factory's instance type. Properties behave as with the first factory.
        InterfaceType r = (InterfaceType) ((ComponentType) c.getFcType()).getFcInterfaceType("r");
        assertTrue(r.isFcOptionalItf());
        assertTrue(((ComponentType) factory.getFcInstanceType()).getFcInterfaceTypes()[0].isFcOptionalItf());
        assertEquals("three", setAll(c, "three").mandatoryPropValue());
    }

    @Test
    public void reInjectionReachesTheLiveConversationAndEndStartsANewOne() throws Exception {
        Component c = PrimitiveTest.started(new PropertyReInjectImplFCscaPrimitiveFCf0fa77bd().newFcInstance(), "ri");
        PropertyReInjectItf s = (PropertyReInjectItf) c.getFcInterface("s");
        SCAExtendedContentController contents =
            (SCAExtendedContentController) c.getFcInterface("/sca-content-controller");

        // prop starts as null. The content is the same object before and after two setValue calls,
        // so each value is injected into the running content.
        assertNull(s.getValue());
        Object live = contents.getFcContent();
        properties(c).setValue("prop", "a");
        assertEquals("a", s.getValue());
        properties(c).setValue("prop", "b");
        assertEquals("b", s.getValue());
        assertSame(live, contents.getFcContent());

        // After end() the content controller gives a different object, and it still reports b, the
        // last value set.
        s.end();
        Object next = contents.getFcContent();
        assertNotSame(live, next);
        assertEquals("b", ((PropertyReInjectItf) next).getValue());
    }
}
