/*
 * Builds the composite made by the Property factory and checks its two subcomponents, their super
 * component, how start and stop reach them, removal, the factory's declared type, and that a call
 * before start is refused.
 */
package org.ow2.frascati.tinfi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.util.Fractal;

/**
 * The Property factory: a composite holding "inner" and "inner2", its "r" served by inner.
 */
public class CompositeTest {

    private static String state(Component c) throws Exception {
        return Fractal.getLifeCycleController(c).getFcState();
    }

    @Test
    public void compositeStartsItsSubcomponentsAndForwardsToInner() throws Exception {
        Component composite = new Property().newFcInstance();
        assertEquals("org.ow2.frascati.tinfi.Property", Fractal.getNameController(composite).getFcName());
        ContentController cc = Fractal.getContentController(composite);
        Component[] subs = cc.getFcSubComponents();
        assertEquals(2, subs.length);
        // Subcomponents come back in the order inner, inner2.
        assertEquals("inner", Fractal.getNameController(subs[0]).getFcName());
        assertEquals("inner2", Fractal.getNameController(subs[1]).getFcName());
        for (Component sub : subs) {
            assertArrayEquals(new Component[] { composite }, Fractal.getSuperController(sub).getFcSuperComponents());
        }

        // The property is set on inner before start; the composite's "r" then answers it through
        // inner.
        PropertyTest.properties(subs[0]).setValue("mandatoryProp", "hello");
        LifeCycleController lc = Fractal.getLifeCycleController(composite);
        // Starting the composite starts both subcomponents, and stopping it stops all three.
        lc.startFc();
        assertEquals("STARTED", state(subs[0]));
        assertEquals("STARTED", state(subs[1]));
        assertEquals("hello", ((PropertyItf) composite.getFcInterface("r")).mandatoryPropValue());

        lc.stopFc();
        assertEquals("STOPPED", state(composite));
        assertEquals("STOPPED", state(subs[0]));
        assertEquals("STOPPED", state(subs[1]));

        // Removed after stop; the removed one then has no super component and one subcomponent
        // remains.
        cc.removeFcSubComponent(subs[1]);
        assertEquals(0, Fractal.getSuperController(subs[1]).getFcSuperComponents().length);
        assertEquals(1, cc.getFcSubComponents().length);
    }

    @Test
    public void factoryDescribesTheTypeButHasNoDescriptors() {
        Property factory = new Property();
        // The factory's type has only "r", a server interface with signature PropertyItf.
        InterfaceType[] types = ((ComponentType) factory.getFcInstanceType()).getFcInterfaceTypes();
        assertEquals(1, types.length);
        assertEquals("r", types[0].getFcItfName());
        assertEquals(PropertyItf.class.getName(), types[0].getFcItfSignature());
        assertFalse(types[0].isFcClientItf());
        // Method references used as Runnable discard the result; each call must throw
        // UnsupportedOperationException.
        for (Runnable desc : new Runnable[] { factory::getFcContentDesc, factory::getFcControllerDesc }) {
            try {
                desc.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
    }

    @Test
    public void callBeforeStartFails() throws Exception {
        Component composite = new Property().newFcInstance();
        try {
            ((PropertyItf) composite.getFcInterface("r")).mandatoryPropValue();
            fail();
        } catch (TinfiRuntimeException expected) {
            // The message must mention "not started"; it is printed if the check fails.
            assertTrue(expected.getMessage(), expected.getMessage().contains("not started"));
        }
    }
}
