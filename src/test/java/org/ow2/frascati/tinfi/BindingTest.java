/*
 * Exercises bindings between pairs of components: a OneWay client bound to a OneWay server, a
 * PropertyClientReInject client bound to a PropertyReInject server, and attempts to bind names
 * that are not client interfaces. runInBackground starts a timed run on another thread and returns
 * only once the server reports it running, so the tests can observe state mid-run; LifeCycleTest
 * reuses it.
 */
package org.ow2.frascati.tinfi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.tinfi.control.content.SCAExtendedContentController;

/**
 * OneWay and PropertyClientReInject components: bindings and reference injection.
 */
public class BindingTest {

    /** Runs run(ms) on another thread, and waits until the server says it is running. */
    static Thread runInBackground(OneWayItf server, OneWayItf caller, long ms) throws Exception {
        // The loop polls the server every 5 ms; returning only once it reports running ensures the
        // checks that follow happen during the run, not before it.
        Thread t = new Thread(() -> caller.run(ms));
        t.start();
        while (!server.running()) {
            Thread.sleep(5);
        }
        return t;
    }

    @Test
    public void oneWayClientRunsOnTheBoundServer() throws Exception {
        Component server = PrimitiveTest.started(new OneWayImplFCscaPrimitiveFCf7d2558e().newFcInstance(), "server");
        Component client = new OneWayClientImplFCscaPrimitiveFCb7abeef7().newFcInstance();
        BindingController bc = Fractal.getBindingController(client);
        // The client is bound while still stopped, and started afterwards.
        bc.bindFc("c", server.getFcInterface("r"));
        PrimitiveTest.started(client, "client");
        OneWayItf serverR = (OneWayItf) server.getFcInterface("r");
        OneWayItf clientR = (OneWayItf) client.getFcInterface("r");

        // A 300 ms run: while it lasts the client reports running, and after join both sides
        // report false.
        Thread t = runInBackground(serverR, clientR, 300);
        assertTrue(clientR.running());
        t.join();
        assertFalse(clientR.running());
        assertFalse(serverR.running());

        // lookupFc gives back the very interface bound, listFc names only "c", and unbindFc leaves
        // the reference null.
        assertSame(serverR, bc.lookupFc("c"));
        assertArrayEquals(new String[] { "c" }, bc.listFc());
        bc.unbindFc("c");
        assertNull(bc.lookupFc("c"));
    }

    @Test
    public void clientReachesTheServerConversation() throws Exception {
        Component server = new PropertyReInjectImplFCscaPrimitiveFCf0fa77bd().newFcInstance();
        // The property is set before the server starts; the client's getValue then returns this
        // "x" through its binding.
        PropertyTest.properties(server).setValue("prop", "x");
        PrimitiveTest.started(server, "server");
        Component client = new PropertyClientReInjectImplFCscaPrimitiveFCce651887().newFcInstance();
        Fractal.getBindingController(client).bindFc("s", server.getFcInterface("s"));
        PropertyReInjectItf r = (PropertyReInjectItf) PrimitiveTest.started(client, "client").getFcInterface("r");
        SCAExtendedContentController serverContents =
            (SCAExtendedContentController) server.getFcInterface("/sca-content-controller");

        assertEquals("x", r.getValue());
        // getFcContent gives the server's current conversation instance; after r.end() the next
        // one differs, showing the client's call ended that conversation.
        Object conversation = serverContents.getFcContent();
        r.end();
        assertNotSame(conversation, serverContents.getFcContent());
    }

    @Test
    public void onlyClientInterfacesCanBeBound() throws Exception {
        Component client = new OneWayClientImplFCscaPrimitiveFCb7abeef7().newFcInstance();
        Component server = new OneWayImplFCscaPrimitiveFCf7d2558e().newFcInstance();
        // "nope" does not exist and "r" is a server interface; both are refused with
        // NoSuchInterfaceException whose message is the name tried.
        for (String name : new String[] { "nope", "r" }) {
            try {
                Fractal.getBindingController(client).bindFc(name, server.getFcInterface("r"));
                fail(name);
            } catch (NoSuchInterfaceException expected) {
                assertEquals(name, expected.getMessage());
            }
        }
    }
}
