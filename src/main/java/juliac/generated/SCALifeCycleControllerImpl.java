package juliac.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.lifecycle.ChainedIllegalLifeCycleException;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.tinfi.TinfiRuntimeException;

/**
 * The lifecycle controller of a component. The interceptors count the calls in flight in
 * {@link #fcInvocationCounter}, under the lock of this object; {@link #stopFc()} waits until no
 * call is in flight. A composite starts and stops its subcomponents too.
 */
public class SCALifeCycleControllerImpl implements LifeCycleCoordinator, Controller {

    /** 0: stopped, 1: stopping (waiting for the calls in flight), 2: started. */
    public int fcState;

    /** The number of calls in flight. */
    public long fcInvocationCounter;

    private Component fcComp;
    private ContentController contentController;

    @Override
    public void initFcController(InitializationContext ic) throws InstantiationException {
        fcComp = (Component) ic.getInterface("component");
        contentController = (ContentController) ic.getOptionalInterface("content-controller");
    }

    @Override
    public String getFcState() {
        return fcState == 2 ? STARTED : STOPPED;
    }

    @Override
    public void startFc() throws IllegalLifeCycleException {
        for (Component sub : getFcSubComponents()) {
            lifeCycleController(sub).startFc();
        }
        setFcStarted();
    }

    @Override
    public void stopFc() throws IllegalLifeCycleException {
        setFcStopping(this);
        setFcStopped();
        for (Component sub : getFcSubComponents()) {
            lifeCycleController(sub).stopFc();
        }
    }

    @Override
    public synchronized boolean setFcStarted() {
        boolean changed = fcState != 2;
        fcState = 2;
        return changed;
    }

    /**
     * Refuses new calls, waits until the calls in flight have returned, then tells the coordinator
     * that this component is inactive.
     */
    @Override
    public synchronized void setFcStopping(LifeCycleCoordinator coordinator)
        throws IllegalLifeCycleException
    {
        if (fcState == 2) {
            fcState = 1;
        }
        try {
            while (fcInvocationCounter > 0) {
                wait();
            }
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
            throw new ChainedIllegalLifeCycleException(ie, fcComp, "Interrupted while stopping");
        }
        coordinator.fcInactivated(this);
    }

    @Override
    public synchronized boolean setFcStopped() {
        boolean changed = fcState != 0;
        fcState = 0;
        return changed;
    }

    /** @return whether a call may become active in the component: it must be started. */
    @Override
    public synchronized boolean fcActivated(LifeCycleCoordinator component) {
        return fcState == 2;
    }

    /** Wakes up the threads that wait for the calls in flight to end. */
    @Override
    public synchronized void fcInactivated(LifeCycleCoordinator component) {
        notifyAll();
    }

    /** Counts a new call; a component that is not started refuses it. */
    public synchronized void incrementFcInvocationCounter() {
        if (!fcActivated(this)) {
            throw new TinfiRuntimeException(new IllegalLifeCycleException(
                "The component '" + ((ComponentImpl) fcComp).getFcName() + "' is not started"));
        }
        fcInvocationCounter++;
    }

    /** Counts the end of a call; the last one wakes up a waiting {@link #stopFc()}. */
    public synchronized void decrementFcInvocationCounter() {
        if (--fcInvocationCounter == 0) {
            fcInactivated(this);
        }
    }

    private Component[] getFcSubComponents() {
        return contentController == null
            ? new Component[0] : contentController.getFcSubComponents();
    }

    private LifeCycleController lifeCycleController(Component sub)
        throws IllegalLifeCycleException
    {
        try {
            return Fractal.getLifeCycleController(sub);
        } catch (NoSuchInterfaceException nsie) {
            throw new ChainedIllegalLifeCycleException(nsie, sub, "No lifecycle controller");
        }
    }
}
