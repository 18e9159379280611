/*
 * Intercepts each ComponentContextItf call made on a Fractal interface and either forwards it
 * straight to the delegate impl or runs it through a chain of intent handlers. A static table of
 * reflected interface methods is the key set for the inherited intentHandlersMap, which
 * initFcController and clone build from that table. Each business method fetches its handler list
 * by its fixed slot in the table. With no handlers it calls impl directly; otherwise it builds an
 * IntentJoinPointImpl from the handlers, owning component, Fractal interface, target, method and
 * arguments, then returns the cast result of proceed.
 */
package org.ow2.frascati.tinfi;

public class ComponentContextItfInterceptorSCAIntent
  extends TinfiComponentInterceptor<org.ow2.frascati.tinfi.ComponentContextItf>
    implements org.ow2.frascati.tinfi.ComponentContextItf, org.objectweb.fractal.julia.Interceptor {

  /**
   * Slot order is a contract with the business methods below: getService uses 0, getServices 1,
   * getRequestContextServiceBusinessInterface 2, getRequestContextServiceName 3,
   * getServiceReference 4, getServiceReferences 5, getProperty 6 and cast 7, so reordering entries
   * silently routes calls to another method's handlers.
   */
  private static java.lang.reflect.Method[] METHODS;

  static {
    try {
      METHODS = new java.lang.reflect.Method[]{
        org.ow2.frascati.tinfi.ComponentContextItf.class.getMethod("getService", java.lang.Class.class, java.lang.String.class),
        org.ow2.frascati.tinfi.ComponentContextItf.class.getMethod("getServices", java.lang.Class.class, java.lang.String.class),
        org.ow2.frascati.tinfi.ComponentContextItf.class.getMethod("getRequestContextServiceBusinessInterface"),
        org.ow2.frascati.tinfi.ComponentContextItf.class.getMethod("getRequestContextServiceName"),
        org.ow2.frascati.tinfi.ComponentContextItf.class.getMethod("getServiceReference", java.lang.Class.class, java.lang.String.class),
        org.ow2.frascati.tinfi.ComponentContextItf.class.getMethod("getServiceReferences", java.lang.Class.class, java.lang.String.class),
        org.ow2.frascati.tinfi.ComponentContextItf.class.getMethod("getProperty", java.lang.Class.class, java.lang.String.class),
        org.ow2.frascati.tinfi.ComponentContextItf.class.getMethod("cast"),
      };
    } catch (java.lang.NoSuchMethodException e) {
      // A signature missing from ComponentContextItf stops class initialization, because an
      // unchecked exception escaping a static initializer surfaces as ExceptionInInitializerError.
      throw new TinfiRuntimeException(e);
    }
  }

  /**
   * The factory above builds interceptors this way, registers them as controllers and then calls
   * setFcItf; no delegate is passed here.
   */
  public ComponentContextItfInterceptorSCAIntent() { }

  /**
   * Used only by clone, so the copy forwards to the same delegate object as the original.
   */
  private ComponentContextItfInterceptorSCAIntent(Object o) { this.setFcItfDelegate(o); }

  /* ------------------------------------------------------------
   * Interface ComponentContextItf
   * ------------------------------------------------------------
   */

  @Override
  public java.lang.String getRequestContextServiceName() {
    // Requires initIntentHandlersMap to have run, through initFcController or clone, so that this
    // method has an entry in the map.
    java.util.List handlers = intentHandlersMap.get(METHODS[3]);
    try {
      // An empty handler list takes the fast path with no join point allocated; the direct call
      // still sits inside the try, so its exceptions get the same wrapping.
      if (handlers.size() == 0) {
        return this.impl.getRequestContextServiceName();
      }
      org.objectweb.fractal.api.Interface fcItf = this.getFcItf();
      IntentJoinPointImpl ijp =
        new IntentJoinPointImpl();
      // No parameters, so the argument array is empty, matching the zero-argument Method in slot
      // 3.
      ijp.init(handlers, fcComp, fcItf,
               this.impl,
               METHODS[3],
               new java.lang.Object[]{});
      // proceed yields Object, so the result is cast back to the declared return type.
      return (java.lang.String) ijp.proceed();
    } catch (java.lang.Throwable e) {
      // Runtime exceptions reach the caller unchanged; checked exceptions and Errors, which are
      // not RuntimeExceptions, are wrapped in TinfiRuntimeException.
      if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  @Override
  public <C> C getProperty(java.lang.Class<C> type, java.lang.String name) {
    // Same dispatch pattern as above, keyed by slot 6.
    java.util.List handlers = intentHandlersMap.get(METHODS[6]);
    try {
      if (handlers.size() == 0) {
        return this.impl.getProperty(type, name);
      }
      org.objectweb.fractal.api.Interface fcItf = this.getFcItf();
      IntentJoinPointImpl ijp =
        new IntentJoinPointImpl();
      // Arguments are packed as {type, name}, the same order as the Class and String parameter
      // types recorded in slot 6.
      ijp.init(handlers, fcComp, fcItf,
               this.impl,
               METHODS[6],
               new java.lang.Object[]{type, name});
      // The cast to C is unchecked because of erasure, so a handler returning the wrong type fails
      // only where the caller uses the value.
      return (C) ijp.proceed();
    } catch (java.lang.Throwable e) {
      if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  @Override
  public <C> org.oasisopen.sca.ServiceReference<C> getServiceReference(java.lang.Class<C> type, java.lang.String name) {
    // Slot 4; arguments and wrapping follow the same pattern as getProperty.
    java.util.List handlers = intentHandlersMap.get(METHODS[4]);
    try {
      if (handlers.size() == 0) {
        return this.impl.getServiceReference(type, name);
      }
      org.objectweb.fractal.api.Interface fcItf = this.getFcItf();
      IntentJoinPointImpl ijp =
        new IntentJoinPointImpl();
      ijp.init(handlers, fcComp, fcItf,
               this.impl,
               METHODS[4],
               new java.lang.Object[]{type, name});
      return (org.oasisopen.sca.ServiceReference<C>) ijp.proceed();
    } catch (java.lang.Throwable e) {
      if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  @Override
  public org.oasisopen.sca.ServiceReference<org.ow2.frascati.tinfi.ComponentContextItf> cast() {
    // Slot 7; zero arguments, like getRequestContextServiceName.
    java.util.List handlers = intentHandlersMap.get(METHODS[7]);
    try {
      if (handlers.size() == 0) {
        return this.impl.cast();
      }
      org.objectweb.fractal.api.Interface fcItf = this.getFcItf();
      IntentJoinPointImpl ijp =
        new IntentJoinPointImpl();
      ijp.init(handlers, fcComp, fcItf,
               this.impl,
               METHODS[7],
               new java.lang.Object[]{});
      return (org.oasisopen.sca.ServiceReference<org.ow2.frascati.tinfi.ComponentContextItf>) ijp.proceed();
    } catch (java.lang.Throwable e) {
      if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  @Override
  public java.lang.Class<?> getRequestContextServiceBusinessInterface() {
    // Slot 2; zero arguments.
    java.util.List handlers = intentHandlersMap.get(METHODS[2]);
    try {
      if (handlers.size() == 0) {
        return this.impl.getRequestContextServiceBusinessInterface();
      }
      org.objectweb.fractal.api.Interface fcItf = this.getFcItf();
      IntentJoinPointImpl ijp =
        new IntentJoinPointImpl();
      ijp.init(handlers, fcComp, fcItf,
               this.impl,
               METHODS[2],
               new java.lang.Object[]{});
      return (java.lang.Class<?>) ijp.proceed();
    } catch (java.lang.Throwable e) {
      if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  @Override
  public <B> java.util.Collection<B> getServices(java.lang.Class<B> type, java.lang.String name) {
    // Slot 1; the Collection cast is unchecked, so element types are not verified here.
    java.util.List handlers = intentHandlersMap.get(METHODS[1]);
    try {
      if (handlers.size() == 0) {
        return this.impl.getServices(type, name);
      }
      org.objectweb.fractal.api.Interface fcItf = this.getFcItf();
      IntentJoinPointImpl ijp =
        new IntentJoinPointImpl();
      ijp.init(handlers, fcComp, fcItf,
               this.impl,
               METHODS[1],
               new java.lang.Object[]{type, name});
      return (java.util.Collection<B>) ijp.proceed();
    } catch (java.lang.Throwable e) {
      if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  @Override
  public <C> C getService(java.lang.Class<C> type, java.lang.String name) {
    // Slot 0; arguments {type, name}.
    java.util.List handlers = intentHandlersMap.get(METHODS[0]);
    try {
      if (handlers.size() == 0) {
        return this.impl.getService(type, name);
      }
      org.objectweb.fractal.api.Interface fcItf = this.getFcItf();
      IntentJoinPointImpl ijp =
        new IntentJoinPointImpl();
      ijp.init(handlers, fcComp, fcItf,
               this.impl,
               METHODS[0],
               new java.lang.Object[]{type, name});
      return (C) ijp.proceed();
    } catch (java.lang.Throwable e) {
      if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  @Override
  public <B> java.util.Collection<org.oasisopen.sca.ServiceReference<B>> getServiceReferences(java.lang.Class<B> type, java.lang.String name) {
    // Slot 5; the nested generic cast is unchecked like the others.
    java.util.List handlers = intentHandlersMap.get(METHODS[5]);
    try {
      if (handlers.size() == 0) {
        return this.impl.getServiceReferences(type, name);
      }
      org.objectweb.fractal.api.Interface fcItf = this.getFcItf();
      IntentJoinPointImpl ijp =
        new IntentJoinPointImpl();
      ijp.init(handlers, fcComp, fcItf,
               this.impl,
               METHODS[5],
               new java.lang.Object[]{type, name});
      return (java.util.Collection<org.oasisopen.sca.ServiceReference<B>>) ijp.proceed();
    } catch (java.lang.Throwable e) {
      if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }


  /* ------------------------------------------------------------
   * Controller initialization
   * ------------------------------------------------------------
   */
  @Override
  public void initFcController (org.objectweb.fractal.julia.InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException {
    // Superclass initialization runs first, then the handler map is built for every method in the
    // table, so business calls made after this find an entry.
    super.initFcController(ic);
    initIntentHandlersMap(METHODS);
  }

  /* ------------------------------------------------------------
   * Clone support
   * ------------------------------------------------------------
   */
  @Override
  public Object clone() {
    // The clone shares the original's delegate through the private constructor.
    ComponentContextItfInterceptorSCAIntent clone =
      new ComponentContextItfInterceptorSCAIntent(getFcItfDelegate());
    initFcClone(clone);
    // The clone's handler map is built for the same method table, so its lookups find entries just
    // as the original's do.
    clone.initIntentHandlersMap(METHODS);
    return clone;
  }

}
