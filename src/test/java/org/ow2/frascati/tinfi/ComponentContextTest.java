/*
 * Before each test, builds three ComponentContextImpl components whose property "p" is "v", "vb"
 * and "vc", binds A's "s" and "cols1" to B and "cols2" to C, starts all three and keeps A's "r".
 * The tests call through ar so lookups run inside a call on A, then check references, properties,
 * the request context, the component controller seen from outside, and collection members made on
 * demand.
 */
package org.ow2.frascati.tinfi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.oasisopen.sca.ComponentContext;
import org.oasisopen.sca.ServiceReference;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.julia.conform.components.J;
import org.objectweb.fractal.julia.conform.components.JFcOutItf;
import org.objectweb.fractal.julia.conform.components.JFcSR;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.tinfi.api.control.SCAIntentController;

/**
 * The ComponentContextImpl component: component context, references and collection members.
 */
public class ComponentContextTest {

    private Component a, b, c;
    private ComponentContextItf ar;

    private static Component newComponent(String p) throws Exception {
        Component comp = new ComponentContextImplFCscaPrimitiveFC40033532().newFcInstance();
        // Set before any start, so each component already has its own value when first called.
        PropertyTest.properties(comp).setValue("p", p);
        return comp;
    }

    @Before
    public void bindAToBAndC() throws Exception {
        a = newComponent("v");
        b = newComponent("vb");
        c = newComponent("vc");
        BindingController bc = Fractal.getBindingController(a);
        bc.bindFc("s", b.getFcInterface("r"));
        // "cols1" and "cols2" are members of the collection "cols", which getServices and
        // getServiceReferences read as a whole.
        bc.bindFc("cols1", b.getFcInterface("r"));
        bc.bindFc("cols2", c.getFcInterface("r"));
        PrimitiveTest.started(b, "B");
        PrimitiveTest.started(c, "C");
        ar = (ComponentContextItf) PrimitiveTest.started(a, "A").getFcInterface("r");
    }

    /**
     * Keeps the order of iteration, so the list checks below also check order: cols1's B before
     * cols2's C.
     */
    private static List<String> properties(Collection<ComponentContextItf> services) {
        List<String> values = new ArrayList<>();
        for (ComponentContextItf service : services) {
            values.add(service.getProperty(String.class, "p"));
        }
        return values;
    }

    @Test
    public void getServiceAndGetServicesReachTheBoundComponents() {
        assertEquals("vb", ar.getService(ComponentContextItf.class, "s").getProperty(String.class, "p"));
        // A's "s" reaches B ("vb"); the "cols" collection yields B then C.
        assertEquals(List.of("vb", "vc"), properties(ar.getServices(ComponentContextItf.class, "cols")));
    }

    @Test
    public void serviceReferencesAreTypedAndReachTheBoundComponents() {
        ServiceReference<ComponentContextItf> ref = ar.getServiceReference(ComponentContextItf.class, "s");
        // The reference carries the class asked for, and its service still reaches B's "p".
        assertSame(ComponentContextItf.class, ref.getBusinessInterface());
        assertEquals("vb", ref.getService().getProperty(String.class, "p"));
        List<ComponentContextItf> services = new ArrayList<>();
        for (ServiceReference<ComponentContextItf> r : ar.getServiceReferences(ComponentContextItf.class, "cols")) {
            assertSame(ComponentContextItf.class, r.getBusinessInterface());
            services.add(r.getService());
        }
        assertEquals(List.of("vb", "vc"), properties(services));
    }

    @Test
    public void getPropertyAnswersTheValueSet() {
        assertEquals("v", ar.getProperty(String.class, "p"));
    }

    @Test
    public void requestContextIsTheCallsAndSurvivesANestedCall() throws Exception {
        // Inside a call on A's "r", the request context names "r" and carries ComponentContextItf
        // as business interface.
        assertEquals("r", ar.getRequestContextServiceName());
        assertSame(ComponentContextItf.class, ar.getRequestContextServiceBusinessInterface());

        ComponentContextItf br = (ComponentContextItf) b.getFcInterface("r");
        ((SCAIntentController) a.getFcInterface("sca-intent-controller")).addFcIntentHandler(ijp -> {
            br.getRequestContextServiceName();
            return ijp.proceed();
        });
        assertEquals("r", ar.getRequestContextServiceName());
        assertNull(((ComponentContext) a.getFcInterface("sca-component-controller")).getRequestContext());
    }

    @Test
    public void castGivesTheReferenceOfS() throws Exception {
        // cast() called inside A gives a reference whose service is A's "s" interface; casting the
        // server interface ar from outside is refused with IllegalArgumentException.
        ServiceReference<ComponentContextItf> ref = ar.cast();
        assertSame(a.getFcInterface("s"), ref.getService());
        assertSame(ComponentContextItf.class, ref.getBusinessInterface());
        try {
            ((ComponentContext) a.getFcInterface("sca-component-controller")).cast(ar);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void unknownReferencesAreRefusedAndUnboundOnesAreNull() throws Exception {
        try {
            // An undeclared name is refused, while C's declared but unbound "s" and "cols" give
            // null and an empty collection.
            ar.getService(ComponentContextItf.class, "nope");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        ComponentContextItf cr = (ComponentContextItf) c.getFcInterface("r");
        assertNull(cr.getService(ComponentContextItf.class, "s"));
        assertNull(cr.getServiceReference(ComponentContextItf.class, "s"));
        assertTrue(cr.getServices(ComponentContextItf.class, "cols").isEmpty());
    }

    @Test
    public void componentControllerIsTheContextSeenFromOutside() throws Exception {
        ComponentContext context = (ComponentContext) a.getFcInterface("sca-component-controller");
        // The URI is the name given when the component was started.
        assertEquals("A", context.getURI());
        assertEquals("v", context.getProperty(String.class, "p"));
        // A self reference, with or without the name "r", leads to A's own "r" interface.
        assertSame(a.getFcInterface("r"), context.createSelfReference(ComponentContextItf.class).getService());
        assertSame(a.getFcInterface("r"), context.createSelfReference(ComponentContextItf.class, "r").getService());
    }

    @Test
    public void jOutInterfaceGivesItsOwnReference() {
        // Built directly with a null impl; its getServiceReference is a JFcSR that is its own
        // service.
        JFcOutItf itf = new JFcOutItf(a, "j", new BasicInterfaceType("j", J.class.getName(), true, false, false), false, null);
        ServiceReference<J> ref = itf.getServiceReference();
        assertTrue(ref instanceof JFcSR);
        assertSame(ref, ref.getService());
        assertSame(J.class, ref.getBusinessInterface());
    }

    @Test
    public void collectionMembersAreMadeByNameAndListed() throws Exception {
        BindingController bc = Fractal.getBindingController(a);
        // Asking for "cols-b" makes a new member of "cols"; asking again returns the same object.
        Object member = a.getFcInterface("cols-b");
        assertSame(member, a.getFcInterface("cols-b"));
        assertEquals("cols-b", ((ComponentContextItfFcOutItf) member).getFcItfName());
        // The new member is listed after the bound ones, yet getServices still counts 2, since
        // "cols-b" is unbound; "col" is not a collection name and is refused.
        assertArrayEquals(new String[] { "s", "cols1", "cols2", "cols-b" }, bc.listFc());
        assertEquals(2, ar.getServices(ComponentContextItf.class, "cols").size());
        try {
            a.getFcInterface("col");
            fail();
        } catch (NoSuchInterfaceException expected) {
        }
    }
}
