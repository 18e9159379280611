/*
 * Adds intent handlers through each component's intent controller and checks what they see and
 * change: their order, their result, exceptions they throw, client-side and collection interfaces.
 * addHandler is the shared way to register one, and propertyComponent sets "mandatoryProp" to "m"
 * and starts the component.
 */
package org.ow2.frascati.tinfi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.tinfi.api.IntentHandler;
import org.ow2.frascati.tinfi.api.control.SCAIntentController;

/**
 * Intent handlers around the calls on business interfaces.
 */
public class IntentTest {

    static void addHandler(Component c, IntentHandler h) throws Exception {
        ((SCAIntentController) c.getFcInterface("sca-intent-controller")).addFcIntentHandler(h);
    }

    private static PropertyItf propertyComponent(Component c) throws Exception {
        PropertyTest.properties(c).setValue("mandatoryProp", "m");
        return (PropertyItf) PrimitiveTest.started(c, "p").getFcInterface("r");
    }

    @Test
    public void handlersRunInOrderAroundLaterCallsAndMakeTheResult() throws Exception {
        Component c = new PropertyImplFCscaPrimitiveFC1517b322().newFcInstance();
        PropertyItf r = propertyComponent(c);
        List<String> seen = new ArrayList<>();
        // Handlers are added after start and still wrap later calls; the first added runs
        // outermost.
        addHandler(c, ijp -> {
            seen.add("first " + ijp.getMethod().getName());
            Object result = ijp.proceed();
            seen.add("first got " + result);
            return result;
        });
        addHandler(c, ijp -> {
            seen.add("second");
            Object result = ijp.proceed();
            // Appends "!" only for mandatoryPropValue and returns null otherwise, so the expected
            // trace is first, second, then "first got m!".
            return "mandatoryPropValue".equals(ijp.getMethod().getName()) ? result + "!" : null;
        });
        assertEquals("m!", r.mandatoryPropValue());
        assertEquals(List.of("first mandatoryPropValue", "second", "first got m!"), seen);
        // The second handler returns null here, yet the int result comes back as 0.
        assertEquals(0, r.propWithDefaultValue());
    }

    @Test
    public void handlerExceptionsReachTheCaller() throws Exception {
        Component c = new PropertyImplFCscaPrimitiveFC1517b322().newFcInstance();
        PropertyItf r = propertyComponent(c);
        Exception checked = new Exception("checked");
        IllegalStateException unchecked = new IllegalStateException("unchecked");
        addHandler(c, ijp -> {
            // A checked exception reaches the caller wrapped as the cause of a
            // TinfiRuntimeException; an unchecked one arrives as the same object, unwrapped.
            throw "mandatoryPropValue".equals(ijp.getMethod().getName()) ? checked : unchecked;
        });
        try {
            r.mandatoryPropValue();
            fail();
        } catch (TinfiRuntimeException expected) {
            assertSame(checked, expected.getCause());
        }
        try {
            r.fieldPropIntegerValue();
            fail();
        } catch (IllegalStateException expected) {
            assertSame(unchecked, expected);
        }
    }

    @Test
    public void clientHandlersWrapOutgoingCallsWithTheirArguments() throws Exception {
        Component server = PrimitiveTest.started(new OneWayImplFCscaPrimitiveFCf7d2558e().newFcInstance(), "s");
        Component client = new OneWayClientImplFCscaPrimitiveFCb7abeef7().newFcInstance();
        Fractal.getBindingController(client).bindFc("c", server.getFcInterface("r"));
        List<String> itfs = new ArrayList<>();
        // One handler on the client sees the call twice, first on its "r" and then on the outgoing
        // "c", each time with the argument boxed as Long 5.
        addHandler(client, ijp -> {
            itfs.add(ijp.getInterface().getFcItfName());
            assertArrayEquals(new Object[] { 5L }, ijp.getArguments());
            return ijp.proceed();
        });
        ((OneWayItf) PrimitiveTest.started(client, "c").getFcInterface("r")).run(5);
        assertEquals(List.of("r", "c"), itfs);
    }

    @Test
    public void collectionMembersMadeLaterAreWrappedToo() throws Exception {
        Component a = new ComponentContextImplFCscaPrimitiveFC40033532().newFcInstance();
        Component b = PrimitiveTest.started(new ComponentContextImplFCscaPrimitiveFC40033532().newFcInstance(), "b");
        List<String> itfs = new ArrayList<>();
        // Added before "cols1" is bound, yet the member made by that binding is wrapped too, so
        // the list is "r" then "cols1".
        addHandler(a, ijp -> {
            itfs.add(ijp.getInterface().getFcItfName());
            return ijp.proceed();
        });
        Fractal.getBindingController(a).bindFc("cols1", b.getFcInterface("r"));
        ComponentContextItf ar = (ComponentContextItf) PrimitiveTest.started(a, "a").getFcInterface("r");
        ar.getServices(ComponentContextItf.class, "cols").iterator().next().getRequestContextServiceName();
        assertEquals(List.of("r", "cols1"), itfs);
    }
}
