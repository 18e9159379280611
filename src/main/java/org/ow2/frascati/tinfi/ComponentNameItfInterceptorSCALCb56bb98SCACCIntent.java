/*
 * Intercepts the single name() method of the "r" server interface. Each call is counted on the
 * component's life-cycle controller and then either forwarded to the content or run through the
 * registered intent handlers. initFcController must run before the first call, because it sets the
 * controller and builds the handler map keyed by the reflected method. clone copies the delegate
 * and the controller reference and then builds a map for the copy.
 */
package org.ow2.frascati.tinfi;

import java.util.List;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

/**
 * Code Juliac.
 * <code>ComponentName</code> Interceptor.
 */
public class ComponentNameItfInterceptorSCALCb56bb98SCACCIntent
        extends TinfiComponentInterceptor<ComponentNameItf>
        implements ComponentNameItf, Interceptor {

    // --------------------------------------------------------------------------
    // Fields.
    // --------------------------------------------------------------------------

    /**
     * The life-cycle controller of the membrane of the associated component.
     */
    private SCALifeCycleControllerImpl _lc;
    

    // --------------------------------------------------------------------------
    // Methods.
    // --------------------------------------------------------------------------

    /**
     * Save java methods parameter to execute dynamically it during invocation.
     */
    private static java.lang.reflect.Method[]
        METHODS = new java.lang.reflect.Method[1];

    // --------------------------------------------------------------------------
    // Static constructor to initialize static fields.
    // --------------------------------------------------------------------------

    static {
        try {
            // The array holds only this entry, so index 0 is the key used by name() below.
            METHODS[0] = ComponentNameItf.class.getMethod(
                    "name",
                    new Class[] { });
            
        } catch (final NoSuchMethodException nsme) {
            // A name() method missing from ComponentNameItf makes class initialization fail
            // through this wrapped exception.
            throw new TinfiRuntimeException(nsme);
        }
    }

    // --------------------------------------------------------------------------
    // Internal methods
    // --------------------------------------------------------------------------

    // Default constructor.
    public ComponentNameItfInterceptorSCALCb56bb98SCACCIntent() {
        super();
    }

    // Create a new intent interceptor with an interface delegate.
    private ComponentNameItfInterceptorSCALCb56bb98SCACCIntent(final Object itfDelegate) {
        super();
        setFcItfDelegate(itfDelegate);
    }

    /**
     * Call the dynamically added intents or the services method.
     * 
     * @return objet to return after call.
     */
    @Override
    public java.lang.String name() {
        // Locking throws NullPointerException if _lc is still null. While started, the field is
        // bumped directly, and otherwise the controller method is used.
        synchronized (_lc) {
            // fcState 2 is the started state
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }   
        }
    	java.lang.String call;
        try {
            ComponentNameItf FcItfCastImpl =
                (ComponentNameItf) setRequestContextAndGet("r", ComponentNameItf.class, this);
            try {
                
            	// The handler list is looked up with the same Method object that
            	// initIntentHandlersMap received.
            	List handlers = intentHandlersMap.get(METHODS[0]);			
                try {
                    if (handlers.size() == 0) {
                        // An empty handler list means a direct call to the content, with no join
                        // point.
                        return FcItfCastImpl.name();
                    }
                    else {
                    	Interface FcItfImpl = getFcItf();
                    	IntentJoinPointImpl ijp = new IntentJoinPointImpl();
                    	// The join point gets an empty argument array because name() has none, and
                    	// proceed's result is cast back to String.
                    	ijp.init(handlers, this.fcComp, FcItfImpl, FcItfCastImpl, METHODS[0],new Object[] { });
                    	call = (java.lang.String) ijp.proceed(); 
                    }
                } catch ( final Throwable error) {
                    // RuntimeExceptions are rethrown as they are. Any other Throwable, including
                    // an Error, is wrapped in TinfiRuntimeException.
                    if (error instanceof RuntimeException) {
                        throw (RuntimeException) error;
                    }
                    throw new TinfiRuntimeException(error);
                }
            } finally {
                releaseContent(FcItfCastImpl, false);
            }
            return call;
        } 
        finally {
            // The state is read again at exit, and the counter is lowered once per call whether
            // the call returned or threw.
            synchronized (_lc) {
                if (_lc.fcState != 2) {
                    _lc.decrementFcInvocationCounter();
                } else {
                    _lc.fcInvocationCounter--;
                }           
            }
        }
    }

    /**
     * Initialize the component with intent model
     * and controllers with dependencies injection.
     */
    @Override
    public void initFcController(
            final InitializationContext context)
        throws
            org.objectweb.fractal.api.factory.InstantiationException
    {
        super.initFcController(context);
        // If the context returns a wrapping interceptor, its delegates are followed down to the
        // controller. The cast throws ClassCastException when the end object has another type.
        Object tmp = context.getInterface("lifecycle-controller");
        if (!(tmp instanceof SCALifeCycleControllerImpl)) {
            while (tmp instanceof Interceptor) {
                tmp = ((Interceptor) tmp).getFcItfDelegate();
            }
        }
        this._lc = (SCALifeCycleControllerImpl) tmp;
        initIntentHandlersMap(METHODS);
    }

    /**
     * Clone the interceptor.
     * 
     * @return Object cloned.
     */
    @Override
    public java.lang.Object clone() {
        // The copy forwards to the same delegate and counts calls on the same life-cycle
        // controller as the original.
        final ComponentNameItfInterceptorSCALCb56bb98SCACCIntent clone =
            new ComponentNameItfInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
        initFcClone(clone);

        clone._lc = this._lc;
        clone.initIntentHandlersMap(METHODS);
        return clone;
    }
    
}
