/*
 * Checks start and stop: calls before start and after stop fail with "not started", stopFc returns
 * only once runs in flight end, overlapping runs keep the component running until the last ends,
 * and a failed call does not block stop. The OneWay tests use BindingTest.runInBackground to begin
 * a run on another thread.
 */
package org.ow2.frascati.tinfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.tinfi.control.content.SCAExtendedContentController;

/**
 * Start and stop: stopped components refuse calls, stop waits for the calls in flight.
 */
public class LifeCycleTest {

    private static void assertNotStarted(PropertyItf r) {
        try {
            r.mandatoryPropValue();
            fail();
        } catch (TinfiRuntimeException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("not started"));
        }
    }

    @Test
    public void callsNeedAStartedComponent() throws Exception {
        Component c = new PropertyImplFCscaPrimitiveFC1517b322().newFcInstance();
        PropertyItf r = (PropertyItf) c.getFcInterface("r");
        // The same interface refuses calls before start and again after stop, and answers "m" in
        // between.
        assertNotStarted(r);
        PropertyTest.properties(c).setValue("mandatoryProp", "m");
        PrimitiveTest.started(c, "p");
        assertEquals("m", r.mandatoryPropValue());
        Fractal.getLifeCycleController(c).stopFc();
        assertNotStarted(r);
    }

    @Test(timeout = 5000)
    public void stopWaitsForTheCallsInFlight() throws Exception {
        Component c = PrimitiveTest.started(new OneWayImplFCscaPrimitiveFCf7d2558e().newFcInstance(), "w");
        OneWayItf r = (OneWayItf) c.getFcInterface("r");
        Thread t = BindingTest.runInBackground(r, r, 300);
        LifeCycleController lc = Fractal.getLifeCycleController(c);
        // Called while the 300 ms run is going on; the content reports not running right after, so
        // stop waited for that run.
        lc.stopFc();
        OneWayItf content = (OneWayItf)
            ((SCAExtendedContentController) c.getFcInterface("/sca-content-controller")).getFcContent();
        assertFalse(content.running());
        assertEquals("STOPPED", lc.getFcState());
        t.join();
    }

    @Test(timeout = 5000)
    public void aRunEndingLeavesTheOtherRunsGoingOn() throws Exception {
        OneWayItf r = (OneWayItf) PrimitiveTest.started(
            new OneWayImplFCscaPrimitiveFCf7d2558e().newFcInstance(), "o").getFcInterface("r");
        // A 60 s run and a 1 ms run overlap; when the short one ends the component still reports
        // running, and only after interrupting the long run does it report false.
        Thread longRun = BindingTest.runInBackground(r, r, 60000);
        r.run(1);
        assertTrue(r.running());
        longRun.interrupt();
        longRun.join();
        assertFalse(r.running());
    }

    @Test(timeout = 5000)
    public void aFailedCallIsNoLongerInFlight() throws Exception {
        Component c = PrimitiveTest.started(new PropertyImplFCscaPrimitiveFC1517b322().newFcInstance(), "f");
        try {
            ((PropertyItf) c.getFcInterface("r")).mandatoryPropValue();
            fail();
        } catch (TinfiRuntimeException expected) {
        }
        Fractal.getLifeCycleController(c).stopFc();
    }
}
