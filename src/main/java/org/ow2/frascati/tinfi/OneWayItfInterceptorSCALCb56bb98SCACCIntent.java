/*
 * Intercepts OneWayItf calls on the server interface "r" and wraps each call in three layers. The
 * first is invocation counting on a SCALifeCycleControllerImpl. The second fetches and later
 * releases a content instance through setRequestContextAndGet("r", ...). The third dispatches
 * through the intent handlers listed in intentHandlersMap. initFcController finds the life-cycle
 * controller and builds the handler map, so it must run before any call. METHODS maps index 0 to
 * run(long) and index 1 to running().
 */
package org.ow2.frascati.tinfi;

import java.lang.reflect.Method;
import java.util.List;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

public class OneWayItfInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor<OneWayItf>
  implements OneWayItf, Interceptor
{
  /**
   * Found in initFcController by unwrapping the "lifecycle-controller" interface; clone shares it
   * with the copy.
   */
  private SCALifeCycleControllerImpl _lc;
  private static Method[] METHODS;

  public OneWayItfInterceptorSCALCb56bb98SCACCIntent()
  {
  }

  private OneWayItfInterceptorSCALCb56bb98SCACCIntent(Object impl)
  {
    super.setFcItfDelegate(impl);
  }

  @Override
  public boolean running() {
    // The state check and the counter change happen under the controller's own monitor. When
    // fcState is not 2 the counter goes through incrementFcInvocationCounter; when it is 2 the
    // field is increased directly.
    synchronized (this._lc) {
      if (this._lc.fcState != 2)
        this._lc.incrementFcInvocationCounter();
      else {
        this._lc.fcInvocationCounter += 1L;
      }
    }
    try {
      // A content instance is obtained for each call rather than taken from the impl field, and
      // the name "r" is fixed.
      OneWayItf impl = (OneWayItf)setRequestContextAndGet("r", OneWayItf.class, this);
      try {
        List handlers = this.intentHandlersMap.get(METHODS[1]);
        try
        {
          if (handlers.size() == 0) {
            return impl.running();
          }
          Interface sItf = super.getFcItf();
          IntentJoinPointImpl ijp = new IntentJoinPointImpl();
          ijp.init(handlers, this.fcComp, sItf, impl, METHODS[1], new Object[0]);
          Object o = ijp.proceed();
          // A null result from the join point becomes false; anything else is unboxed as a
          // Boolean.
          boolean bool = o == null ? false : ((Boolean)o).booleanValue();
          return bool;
        } catch (Throwable t) {
          if ((t instanceof RuntimeException))
            throw ((RuntimeException)t);
          throw new TinfiRuntimeException(t);
        }
      }
      finally {
        // Releases the fetched instance even when the call or a handler throws. If
        // setRequestContextAndGet itself throws, this try is never entered and nothing is
        // released.
        releaseContent(impl, false);
      }
    } finally {
      // The counter is decremented in the outer finally, so it is balanced even when fetching the
      // content fails. The state is tested again here, so the branch taken can differ from the one
      // taken on entry.
      synchronized (this._lc) {
        if (this._lc.fcState != 2)
          this._lc.decrementFcInvocationCounter();
        else
          this._lc.fcInvocationCounter -= 1L;
      }
    }
  }

  @Override
  public void run(long paramLong) {
    synchronized (this._lc) {
      if (this._lc.fcState != 2)
        this._lc.incrementFcInvocationCounter();
      else {
        this._lc.fcInvocationCounter += 1L;
      }
    }
    try {
      // Same sequence as in running: increment the counter, fetch the content, dispatch, release,
      // decrement.
      OneWayItf impl = (OneWayItf)setRequestContextAndGet("r", OneWayItf.class, this);
      try {
        List handlers = this.intentHandlersMap.get(METHODS[0]);
        try
        {
          if (handlers.size() == 0) {
            impl.run(paramLong);
          } else {
            Interface sItf = super.getFcItf();
            IntentJoinPointImpl ijp = new IntentJoinPointImpl();
            // paramLong is boxed into the argument array the join point passes on.
            ijp.init(handlers, this.fcComp, sItf, impl, METHODS[0], new Object[] { paramLong });
            ijp.proceed();
          }
        } catch (Throwable t) {
          if ((t instanceof RuntimeException))
            throw ((RuntimeException)t);
          throw new TinfiRuntimeException(t);
        }
      } finally {
        releaseContent(impl, false);
      }
    } finally {
      synchronized (this._lc) {
        if (this._lc.fcState != 2)
          this._lc.decrementFcInvocationCounter();
        else
          this._lc.fcInvocationCounter -= 1L;
      }
    }
  }

  @Override
  public void initFcController(InitializationContext ic) throws InstantiationException
  {
    super.initFcController(ic);
    // If the registered object is not a SCALifeCycleControllerImpl, the loop follows
    // getFcItfDelegate through each Interceptor until it reaches an object that is not one. The
    // cast on the next line requires that object to be a SCALifeCycleControllerImpl.
    Object ln = ic.getInterface("lifecycle-controller");
    if (!(ln instanceof SCALifeCycleControllerImpl)) {
      while ((ln instanceof Interceptor)) {
        ln = ((Interceptor)ln).getFcItfDelegate();
      }
    }
    this._lc = ((SCALifeCycleControllerImpl)ln);
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone()
  {
    OneWayItfInterceptorSCALCb56bb98SCACCIntent clone = new OneWayItfInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
    super.initFcClone(clone);
    // The copy counts its calls on the same controller as the original.
    clone._lc = this._lc;
    clone.initIntentHandlersMap(METHODS);
    return clone;
  }

  static
  {
    try
    {
      // The order here fixes the indexes: 0 is run with a primitive long and 1 is running.
      METHODS = new Method[] { org.ow2.frascati.tinfi.OneWayItf.class.getMethod("run", new Class[] { Long.TYPE }), org.ow2.frascati.tinfi.OneWayItf.class.getMethod("running") };
    }
    catch (NoSuchMethodException e)
    {
      throw new TinfiRuntimeException(e);
    }
  }
}
