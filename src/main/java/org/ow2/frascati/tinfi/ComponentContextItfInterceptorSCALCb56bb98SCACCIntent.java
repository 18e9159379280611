/*
 * Wraps the component-context server interface so that each call is counted on the component's
 * life-cycle controller and then either forwarded straight to the content or run through a chain
 * of intent handlers. The static initializer resolves the eight interface methods once.
 * initFcController finds the life-cycle controller and builds the handler map keyed by those
 * Method objects, so it must run before any business call. Every business method follows one
 * sequence: raise the invocation counter under the controller's lock, obtain the content, choose a
 * direct call or a join point, release the content, and lower the counter in a finally block.
 */
package org.ow2.frascati.tinfi;

import java.util.List;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

/**
 * Code Juliac.
 * <code>ComponentContext</code> Interceptor.
 */
public class ComponentContextItfInterceptorSCALCb56bb98SCACCIntent
        extends TinfiComponentInterceptor<ComponentContextItf>
        implements ComponentContextItf, Interceptor {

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
        METHODS = new java.lang.reflect.Method[8];

    // --------------------------------------------------------------------------
    // Static constructor to initialize static fields.
    // --------------------------------------------------------------------------

    static {
        // Each lookup runs once, when the class is loaded. The array order decides which index
        // each business method reads below: getService uses 0, getProperty uses 6 and cast uses 7.
        try {
            METHODS[0] = ComponentContextItf.class.getMethod(
                    "getService",
                    new Class[] { Class.class, String.class });
            METHODS[1] = ComponentContextItf.class.getMethod(
                    "getServices",
                    new Class[] { Class.class, String.class });
            METHODS[2] = ComponentContextItf.class.getMethod(
                    "getRequestContextServiceBusinessInterface",
                    new Class[] { });
            METHODS[3] = ComponentContextItf.class.getMethod(
                    "getRequestContextServiceName",
                    new Class[] { });
            METHODS[4] = ComponentContextItf.class.getMethod(
                    "getServiceReference",
                    new Class[] { Class.class, String.class });
            METHODS[5] = ComponentContextItf.class.getMethod(
                    "getServiceReferences",
                    new Class[] { Class.class, String.class });
            METHODS[6] = ComponentContextItf.class.getMethod(
                    "getProperty",
                    new Class[] { Class.class, String.class });
            METHODS[7] = ComponentContextItf.class.getMethod(
                    "cast",
                    new Class[] { });
            
        } catch (final NoSuchMethodException nsme) {
            // getMethod throws the checked NoSuchMethodException when a name or parameter list
            // does not match ComponentContextItf. Wrapping it lets the static block throw, so
            // class initialization fails the first time the class is used.
            throw new TinfiRuntimeException(nsme);
        }
    }

    // --------------------------------------------------------------------------
    // Internal methods
    // --------------------------------------------------------------------------

    // Default constructor.
    public ComponentContextItfInterceptorSCALCb56bb98SCACCIntent() {
        // The interface delegate stays unset until setFcItfDelegate is called, and _lc stays null
        // until initFcController runs.
        super();
    }

    // Create a new intent interceptor with an interface delegate.
    private ComponentContextItfInterceptorSCALCb56bb98SCACCIntent(final Object itfDelegate) {
        super();
        // clone is the only caller, and it passes the original's delegate so the copy forwards to
        // the same target.
        setFcItfDelegate(itfDelegate);
    }

    /**
     * Call the dynamically added intents or the services method.
     * 
     * @return objet to return after call.
     */
    @Override
    public java.lang.String getRequestContextServiceName() {
        // Locking on _lc throws NullPointerException if initFcController has not yet set it. While
        // the component is started, the bare field is bumped. In any other state, the controller's
        // incrementFcInvocationCounter method is used instead of the field update.
        synchronized (_lc) {
            // fcState 2 is the started state
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }   
        }
    	// Only the intent path assigns call. The direct path returns at once, but both enclosing
    	// finally blocks still run.
    	java.lang.String call;
        try {
            // The interface name "r", the interface class and this interceptor are passed in. The
            // returned object is the target of the call, and it must be handed back to
            // releaseContent.
            ComponentContextItf FcItfCastImpl =
                (ComponentContextItf) setRequestContextAndGet("r", ComponentContextItf.class, this);
            try {
                
            	// The map is filled by initIntentHandlersMap and keyed by the same Method objects,
            	// so index 3 here has to match the getRequestContextServiceName lookup in the
            	// static block.
            	List handlers = intentHandlersMap.get(METHODS[3]);			
                try {
                    // With no intent registered, the call goes straight to the content and no join
                    // point is allocated.
                    if (handlers.size() == 0) {
                        return FcItfCastImpl.getRequestContextServiceName();
                    }
                    else {
                    	Interface FcItfImpl = getFcItf();
                    	IntentJoinPointImpl ijp = new IntentJoinPointImpl();
                    	// The join point receives the handlers, the component, the "r" interface
                    	// object, the content, the reflected method and an argument array, which
                    	// is empty for this no-argument method. proceed runs the chain, and its
                    	// Object result is cast back to String.
                    	ijp.init(handlers, this.fcComp, FcItfImpl, FcItfCastImpl, METHODS[3],new Object[] { });
                    	call = (java.lang.String) ijp.proceed(); 
                    }
                } catch ( final Throwable error) {
                    // Runtime exceptions pass through unchanged. Checked exceptions and Errors
                    // thrown by handlers or content are caught as Throwable and rethrown wrapped
                    // in TinfiRuntimeException.
                    if (error instanceof RuntimeException) {
                        throw (RuntimeException) error;
                    }
                    throw new TinfiRuntimeException(error);
                }
            } finally {
                // The content is released on both normal return and exception, and this happens
                // before the invocation counter is lowered.
                releaseContent(FcItfCastImpl, false);
            }
            return call;
        } 
        finally {
            // The state is read again here. If it changed during the call, the decrement can take
            // a different branch from the increment, but the counter is lowered exactly once per
            // call, even when the call throws.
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
     * Call the dynamically added intents or the services method.
     * 
     * @return objet to return after call.
     */
    @Override
    public <C> C getProperty(java.lang.Class<C> type,java.lang.String propertyName) {
        synchronized (_lc) {
            // fcState 2 is the started state
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }   
        }
    	C call;
        try {
            ComponentContextItf FcItfCastImpl =
                (ComponentContextItf) setRequestContextAndGet("r", ComponentContextItf.class, this);
            try {
                
            	// Index 6 is the getProperty lookup. Both arguments are forwarded in order, both
            	// to the content and inside the join point's argument array.
            	List handlers = intentHandlersMap.get(METHODS[6]);			
                try {
                    if (handlers.size() == 0) {
                        return FcItfCastImpl.getProperty(type,propertyName);
                    }
                    else {
                    	Interface FcItfImpl = getFcItf();
                    	IntentJoinPointImpl ijp = new IntentJoinPointImpl();
                    	ijp.init(handlers, this.fcComp, FcItfImpl, FcItfCastImpl, METHODS[6],new Object[] { type,propertyName });
                    	// The cast to C is unchecked, so a handler that returns an object of
                    	// another type only fails where the caller uses the result.
                    	call = (C) ijp.proceed(); 
                    }
                } catch ( final Throwable error) {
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
     * Call the dynamically added intents or the services method.
     * 
     * @return objet to return after call.
     */
    @Override
    public <C> org.oasisopen.sca.ServiceReference<C> getServiceReference(java.lang.Class<C> businessInterface,java.lang.String referenceName) {
        synchronized (_lc) {
            // fcState 2 is the started state
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }   
        }
    	org.oasisopen.sca.ServiceReference<C> call;
        try {
            ComponentContextItf FcItfCastImpl =
                (ComponentContextItf) setRequestContextAndGet("r", ComponentContextItf.class, this);
            try {
                
            	// Index 4 selects the getServiceReference entry. For example, a call with
            	// (Foo.class, "ref") passes the array {Foo.class, "ref"} to the handlers.
            	List handlers = intentHandlersMap.get(METHODS[4]);			
                try {
                    if (handlers.size() == 0) {
                        return FcItfCastImpl.getServiceReference(businessInterface,referenceName);
                    }
                    else {
                    	Interface FcItfImpl = getFcItf();
                    	IntentJoinPointImpl ijp = new IntentJoinPointImpl();
                    	ijp.init(handlers, this.fcComp, FcItfImpl, FcItfCastImpl, METHODS[4],new Object[] { businessInterface,referenceName });
                    	call = (org.oasisopen.sca.ServiceReference<C>) ijp.proceed(); 
                    }
                } catch ( final Throwable error) {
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
     * Call the dynamically added intents or the services method.
     * 
     * @return objet to return after call.
     */
    @Override
    public org.oasisopen.sca.ServiceReference<ComponentContextItf> cast() {
        synchronized (_lc) {
            // fcState 2 is the started state
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }   
        }
    	org.oasisopen.sca.ServiceReference<ComponentContextItf> call;
        try {
            ComponentContextItf FcItfCastImpl =
                (ComponentContextItf) setRequestContextAndGet("r", ComponentContextItf.class, this);
            try {
                
            	// Index 7 is cast. It takes no arguments, so the join point gets an empty array
            	// and the result is cast to a ServiceReference of ComponentContextItf.
            	List handlers = intentHandlersMap.get(METHODS[7]);			
                try {
                    if (handlers.size() == 0) {
                        return FcItfCastImpl.cast();
                    }
                    else {
                    	Interface FcItfImpl = getFcItf();
                    	IntentJoinPointImpl ijp = new IntentJoinPointImpl();
                    	ijp.init(handlers, this.fcComp, FcItfImpl, FcItfCastImpl, METHODS[7],new Object[] { });
                    	call = (org.oasisopen.sca.ServiceReference<ComponentContextItf>) ijp.proceed(); 
                    }
                } catch ( final Throwable error) {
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
     * Call the dynamically added intents or the services method.
     * 
     * @return objet to return after call.
     */
    @Override
    public java.lang.Class<?> getRequestContextServiceBusinessInterface() {
        synchronized (_lc) {
            // fcState 2 is the started state
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }   
        }
    	java.lang.Class<?> call;
        try {
            ComponentContextItf FcItfCastImpl =
                (ComponentContextItf) setRequestContextAndGet("r", ComponentContextItf.class, this);
            try {
                
            	// Index 2 is the no-argument getRequestContextServiceBusinessInterface lookup.
            	List handlers = intentHandlersMap.get(METHODS[2]);			
                try {
                    if (handlers.size() == 0) {
                        return FcItfCastImpl.getRequestContextServiceBusinessInterface();
                    }
                    else {
                    	Interface FcItfImpl = getFcItf();
                    	IntentJoinPointImpl ijp = new IntentJoinPointImpl();
                    	ijp.init(handlers, this.fcComp, FcItfImpl, FcItfCastImpl, METHODS[2],new Object[] { });
                    	call = (java.lang.Class<?>) ijp.proceed(); 
                    }
                } catch ( final Throwable error) {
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
     * Call the dynamically added intents or the services method.
     * 
     * @return objet to return after call.
     */
    @Override
    public <B> java.util.Collection<B> getServices(java.lang.Class<B> businessInterface,java.lang.String referenceName) {
        synchronized (_lc) {
            // fcState 2 is the started state
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }   
        }
    	java.util.Collection<B> call;
        try {
            ComponentContextItf FcItfCastImpl =
                (ComponentContextItf) setRequestContextAndGet("r", ComponentContextItf.class, this);
            try {
                
            	// Index 1 selects getServices, not getService. Swapping it with index 0 would run
            	// the handlers registered for the other method.
            	List handlers = intentHandlersMap.get(METHODS[1]);			
                try {
                    if (handlers.size() == 0) {
                        return FcItfCastImpl.getServices(businessInterface,referenceName);
                    }
                    else {
                    	Interface FcItfImpl = getFcItf();
                    	IntentJoinPointImpl ijp = new IntentJoinPointImpl();
                    	ijp.init(handlers, this.fcComp, FcItfImpl, FcItfCastImpl, METHODS[1],new Object[] { businessInterface,referenceName });
                    	call = (java.util.Collection<B>) ijp.proceed(); 
                    }
                } catch ( final Throwable error) {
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
     * Call the dynamically added intents or the services method.
     * 
     * @return objet to return after call.
     */
    @Override
    public <C> C getService(java.lang.Class<C> businessInterface,java.lang.String referenceName) {
        synchronized (_lc) {
            // fcState 2 is the started state
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }   
        }
    	C call;
        try {
            ComponentContextItf FcItfCastImpl =
                (ComponentContextItf) setRequestContextAndGet("r", ComponentContextItf.class, this);
            try {
                
            	// Index 0 selects getService, and the handler result is cast to the caller's type
            	// parameter C without a check.
            	List handlers = intentHandlersMap.get(METHODS[0]);			
                try {
                    if (handlers.size() == 0) {
                        return FcItfCastImpl.getService(businessInterface,referenceName);
                    }
                    else {
                    	Interface FcItfImpl = getFcItf();
                    	IntentJoinPointImpl ijp = new IntentJoinPointImpl();
                    	ijp.init(handlers, this.fcComp, FcItfImpl, FcItfCastImpl, METHODS[0],new Object[] { businessInterface,referenceName });
                    	call = (C) ijp.proceed(); 
                    }
                } catch ( final Throwable error) {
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
     * Call the dynamically added intents or the services method.
     * 
     * @return objet to return after call.
     */
    @Override
    public <B> java.util.Collection<org.oasisopen.sca.ServiceReference<B>> getServiceReferences(java.lang.Class<B> businessInterface,java.lang.String referenceName) {
        synchronized (_lc) {
            // fcState 2 is the started state
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }   
        }
    	java.util.Collection<org.oasisopen.sca.ServiceReference<B>> call;
        try {
            ComponentContextItf FcItfCastImpl =
                (ComponentContextItf) setRequestContextAndGet("r", ComponentContextItf.class, this);
            try {
                
            	// Index 5 is getServiceReferences. The handler result is cast unchecked to a
            	// collection of service references.
            	List handlers = intentHandlersMap.get(METHODS[5]);			
                try {
                    if (handlers.size() == 0) {
                        return FcItfCastImpl.getServiceReferences(businessInterface,referenceName);
                    }
                    else {
                    	Interface FcItfImpl = getFcItf();
                    	IntentJoinPointImpl ijp = new IntentJoinPointImpl();
                    	ijp.init(handlers, this.fcComp, FcItfImpl, FcItfCastImpl, METHODS[5],new Object[] { businessInterface,referenceName });
                    	call = (java.util.Collection<org.oasisopen.sca.ServiceReference<B>>) ijp.proceed(); 
                    }
                } catch ( final Throwable error) {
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
        // The superclass setup runs first, and then the life-cycle controller is looked up through
        // the context.
        super.initFcController(context);
        Object tmp = context.getInterface("lifecycle-controller");
        // The context may hand back an interceptor wrapping the controller. Its delegates are
        // followed until a non-interceptor is reached, and the cast below throws
        // ClassCastException if that object is not an SCALifeCycleControllerImpl.
        if (!(tmp instanceof SCALifeCycleControllerImpl)) {
            while (tmp instanceof Interceptor) {
                tmp = ((Interceptor) tmp).getFcItfDelegate();
            }
        }
        this._lc = (SCALifeCycleControllerImpl) tmp;
        // Every business method reads this map, so it must be built before the first call.
        initIntentHandlersMap(METHODS);
    }

    /**
     * Clone the interceptor.
     * 
     * @return Object cloned.
     */
    @Override
    public java.lang.Object clone() {
        // The copy keeps the same delegate and receives the base interceptor state through
        // initFcClone.
        final ComponentContextItfInterceptorSCALCb56bb98SCACCIntent clone =
            new ComponentContextItfInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
        initFcClone(clone);

        // The clone shares the life-cycle controller reference, so calls through the copy and the
        // original are counted on the same counter.
        clone._lc = this._lc;
        // The clone gets its own initIntentHandlersMap call, keyed by the same shared METHODS
        // array.
        clone.initIntentHandlersMap(METHODS);
        return clone;
    }
    
}
