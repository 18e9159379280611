package org.objectweb.fractal.julia.conform.components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import juliac.generated.scaPrimitive;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.tinfi.TinfiComponentInterface;
import org.ow2.frascati.tinfi.api.control.SCAIntentController;

/**
 * The I interceptors, in a component built as the factories build theirs: "server" served by
 * {@link IImpl}, and "client" bound to it.
 */
public class IInterceptorTest {

    /** The content: each method answers from its arguments, each m records its argument. */
    public static class IImpl implements I {
        /**
         * Shared by all IImpl instances and never reset, so each check must read it immediately
         * after its own call.
         */
        static Object last;
        public void m(boolean v) { last = v; }
        public void m(byte v) { last = v; }
        public void m(char v) { last = v; }
        public void m(short v) { last = v; }
        public void m(int v) { last = v; }
        public void m(long v) { last = v; }
        public void m(float v) { last = v; }
        public void m(double v) { last = v; }
        public void m(String v) { last = v; }
        public void m(String[] v) { last = v; }
        public boolean n(boolean v, String[] w) { return v && w.length == 1; }
        /**
         * Adds the string length: n((byte) 1, "ab") gives 1 + 2 = 3.
         */
        public byte n(byte v, String w) { return (byte) (v + w.length()); }
        /**
         * The char is widened for the sum and cast back: 'a' (97) + 1.0 = 98.0 gives 'b'.
         */
        public char n(char v, double w) { return (char) (v + w); }
        public short n(short v, float w) { return (short) (v + w); }
        public int n(int v, long w) { return (int) (v + w); }
        public long n(long v, int w) { return v + w; }
        public float n(float v, short w) { return v + w; }
        public double n(double v, char w) { return v + w; }
        public String n(String v, byte w) { return v + w; }
        public String[] n(String[] v, boolean w) { return w ? v : null; }
    }

    /** The component interface of I, forwarding to its interceptor. */
    public static class IFcItf extends TinfiComponentInterface<I> implements I {
        public IFcItf() {}
        public IFcItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
            super(owner, name, type, isInternal, impl);
        }
        /**
         * Every method only forwards to getFcItfImpl(); in IFactory the object passed as impl is
         * the intent, so calls on this interface enter that intent rather than IImpl directly.
         */
        public void m(boolean v) { getFcItfImpl().m(v); }
        public void m(byte v) { getFcItfImpl().m(v); }
        public void m(char v) { getFcItfImpl().m(v); }
        public void m(short v) { getFcItfImpl().m(v); }
        public void m(int v) { getFcItfImpl().m(v); }
        public void m(long v) { getFcItfImpl().m(v); }
        public void m(float v) { getFcItfImpl().m(v); }
        public void m(double v) { getFcItfImpl().m(v); }
        public void m(String v) { getFcItfImpl().m(v); }
        public void m(String[] v) { getFcItfImpl().m(v); }
        public boolean n(boolean v, String[] w) { return getFcItfImpl().n(v, w); }
        public byte n(byte v, String w) { return getFcItfImpl().n(v, w); }
        public char n(char v, double w) { return getFcItfImpl().n(v, w); }
        public short n(short v, float w) { return getFcItfImpl().n(v, w); }
        public int n(int v, long w) { return getFcItfImpl().n(v, w); }
        public long n(long v, int w) { return getFcItfImpl().n(v, w); }
        public float n(float v, short w) { return getFcItfImpl().n(v, w); }
        public double n(double v, char w) { return getFcItfImpl().n(v, w); }
        public String n(String v, byte w) { return getFcItfImpl().n(v, w); }
        public String[] n(String[] v, boolean w) { return getFcItfImpl().n(v, w); }
    }

    /**
     * Reuses scaPrimitive's initialization and controller setup, replacing only the content class,
     * the component type and the two business interfaces.
     */
    static class IFactory extends scaPrimitive {
        Component newFcInstance() throws Exception {
            InitializationContext ic = newFcInitializationContext(null);
            ic.content = IImpl.class;
            // The "component" interface is read from the context first because it is the owner
            // handed to both IFcItf instances.
            Component comp = (Component) ic.interfaces.get("component");
            List<InterfaceType> types = new ArrayList<>();
            // Each interface already in the context gets a type with signature Object and all
            // three flags false (server, mandatory, single), so the component type also lists
            // these control interfaces.
            for (Object itf : ic.interfaces.keySet()) {
                types.add(new BasicInterfaceType((String) itf, Object.class.getName(), false, false, false));
            }
            InterfaceType server = new BasicInterfaceType("server", I.class.getName(), false, false, false);
            // Only this type has the client flag set, which is what lets bindFc accept "client"
            // and reject "server".
            InterfaceType client = new BasicInterfaceType("client", I.class.getName(), true, false, false);
            types.add(server);
            types.add(client);
            // Built only after the loop and both business types are added, so the type covers
            // every interface; the empty array just sets the element type.
            ic.type = new BasicComponentType(types.toArray(new InterfaceType[0]));

            // The intent goes into ic.controllers so initFcController sets it up with the other
            // controllers; setFcItf links it back to its interface only after that interface
            // exists, since each one needs the other.
            IInterceptorSCALCb56bb98SCACCIntent serverIntent = new IInterceptorSCALCb56bb98SCACCIntent();
            ic.controllers.add(serverIntent);
            IFcItf serverItf = new IFcItf(comp, "server", server, false, serverIntent);
            ic.interfaces.put("server", serverItf);
            serverIntent.setFcItf(serverItf);

            IInterceptorSCAIntent clientIntent = new IInterceptorSCAIntent();
            ic.controllers.add(clientIntent);
            IFcItf clientItf = new IFcItf(comp, "client", client, false, clientIntent);
            ic.interfaces.put("client", clientItf);
            clientIntent.setFcItf(clientItf);

            // Must run last, once content, type, controllers and interfaces are all in the
            // context.
            initFcController(ic);
            return comp;
        }
    }

    private static void assertAllMethods(I i) {
        String[] one = { "a" };
        i.m(true); assertEquals(true, IImpl.last);
        // The cast matters: assertEquals compares boxed objects, so a recorded Byte only equals a
        // Byte, not an Integer 1.
        i.m((byte) 1); assertEquals((byte) 1, IImpl.last);
        i.m('c'); assertEquals('c', IImpl.last);
        i.m((short) 2); assertEquals((short) 2, IImpl.last);
        i.m(3); assertEquals(3, IImpl.last);
        i.m(4L); assertEquals(4L, IImpl.last);
        i.m(5f); assertEquals(5f, IImpl.last);
        i.m(6d); assertEquals(6d, IImpl.last);
        i.m("s"); assertEquals("s", IImpl.last);
        i.m(one); assertArrayEquals(one, (String[]) IImpl.last);
        assertEquals(true, i.n(true, one));
        assertEquals((byte) 3, i.n((byte) 1, "ab"));
        assertEquals('b', i.n('a', 1d));
        assertEquals((short) 3, i.n((short) 1, 2f));
        assertEquals(3, i.n(1, 2L));
        assertEquals(3L, i.n(1L, 2));
        assertEquals(3f, i.n(1f, (short) 2), 0f);
        // 1.0 + 'a' (97) = 98.0; a delta of 0 demands an exact result.
        assertEquals(98d, i.n(1d, 'a'), 0d);
        // String concatenation prints the byte as a number, giving "x7".
        assertEquals("x7", i.n("x", (byte) 7));
        assertArrayEquals(one, i.n(one, true));
    }

    @Test
    public void allMethodsPassThroughBothInterceptors() throws Exception {
        Component c = new IFactory().newFcInstance();
        // Binding the component's own server to its client makes every call cross both intents
        // before reaching IImpl.
        Fractal.getBindingController(c).bindFc("client", c.getFcInterface("server"));
        Fractal.getLifeCycleController(c).startFc();
        I client = (I) c.getFcInterface("client");
        assertAllMethods(client);

        List<String> calls = new ArrayList<>();
        ((SCAIntentController) c.getFcInterface("sca-intent-controller")).addFcIntentHandler(ijp -> {
            calls.add(ijp.getInterface().getFcItfName() + " " + ijp.getMethod().getName());
            return ijp.proceed();
        });
        assertAllMethods(client);
        // 20 calls, each seen once on client and once on server, give 40 entries.
        assertEquals(40, calls.size());
        // The first call, m(true), shows the order: client intent first, then server.
        assertEquals(List.of("client m", "server m"), calls.subList(0, 2));
    }
}
