/*
 * Tests primitive components made by factory classes. Each test creates a component with
 * newFcInstance, names and starts it through the shared started helper, then looks up interfaces
 * by name and checks what they answer.
 */
package org.ow2.frascati.tinfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Serializable;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.tinfi.control.content.SCAExtendedContentController;

/**
 * ComponentName and NoMethod components, and the membrane of SCA primitives.
 */
public class PrimitiveTest {

    /**
     * Names the component, then starts it, and returns that same component so a call can wrap
     * newFcInstance. PropertyTest calls it only after every property value is set.
     */
    static Component started(Component c, String name) throws Exception {
        Fractal.getNameController(c).setFcName(name);
        Fractal.getLifeCycleController(c).startFc();
        return c;
    }

    @Test
    public void componentNameAnswersTheNameOfItsComponent() throws Exception {
        // One factory makes both components, and each name() reports its own component's name.
        ComponentNameImplFCscaPrimitiveFC535f5361 factory = new ComponentNameImplFCscaPrimitiveFC535f5361();
        Component alpha = started(factory.newFcInstance(), "alpha");
        Component beta = started(factory.newFcInstance(), "beta");
        assertEquals("alpha", ((ComponentNameItf) alpha.getFcInterface("r")).name());
        assertEquals("beta", ((ComponentNameItf) beta.getFcInterface("r")).name());

        // Reads the factory's instance type without creating a component. The first interface type
        // is r, typed by ComponentNameItf, and the descriptors give the membrane kind and the
        // content class.
        InterfaceType r = ((ComponentType) factory.getFcInstanceType()).getFcInterfaceTypes()[0];
        assertEquals("r", r.getFcItfName());
        assertEquals(ComponentNameItf.class.getName(), r.getFcItfSignature());
        assertEquals("scaPrimitive", factory.getFcControllerDesc());
        assertEquals(ComponentNameImpl.class.getName(), factory.getFcContentDesc());
    }

    @Test
    public void noMethodServesSerializableAndRefusesUnknownInterfaces() throws Exception {
        Component c = started(new NoMethodImplFCscaPrimitiveFC65f4a5b7().newFcInstance(), "n");
        assertTrue(c.getFcInterface("s") instanceof Serializable);
        // Asking for a name the type does not declare throws NoSuchInterfaceException, whose
        // message is exactly that name.
        try {
            c.getFcInterface("nope");
            fail();
        } catch (NoSuchInterfaceException expected) {
            assertEquals("nope", expected.getMessage());
        }
    }

    @Test
    public void givenContentServesEveryCall() throws Exception {
        ComponentNameImpl content = new ComponentNameImpl();
        // A content object passed to newFcInstance is the very instance the content controller
        // returns.
        Component c = started(new ComponentNameImplFCscaPrimitiveFC535f5361().newFcInstance(content), "given");
        assertEquals("given", ((ComponentNameItf) c.getFcInterface("r")).name());
        assertSame(content, ((SCAExtendedContentController) c.getFcInterface("/sca-content-controller")).getFcContent());
    }

    @Test
    public void membraneExposesTheTypeButHidesInternalInterfaces() throws Exception {
        Component c = new ComponentNameImplFCscaPrimitiveFC535f5361().newFcInstance();
        // The type declares ten interface types, but getFcInterfaces lists nine. The
        // slash-prefixed content controller is left out of that list, yet a lookup by name still
        // finds it.
        assertEquals(10, ((ComponentType) c.getFcType()).getFcInterfaceTypes().length);
        assertEquals(9, c.getFcInterfaces().length);
        assertTrue(c.getFcInterface("/sca-content-controller") != null);
        assertEquals("STOPPED", Fractal.getLifeCycleController(c).getFcState());
        assertEquals(0, Fractal.getSuperController(c).getFcSuperComponents().length);
    }
}
