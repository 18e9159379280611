/*
 * Intercepts calls on OneWayItf and sends each one either straight to the delegate held in impl or
 * through its chain of intent handlers. METHODS fixes the lookup keys: index 0 is run(long) and
 * index 1 is running(). Both initFcController and clone build intentHandlersMap from that array,
 * so the handler lists exist only after one of them has run. Checked exceptions and Errors from
 * the call are wrapped in TinfiRuntimeException, and RuntimeExceptions pass through unchanged.
 */
package org.ow2.frascati.tinfi;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

public class OneWayItfInterceptorSCAIntent extends TinfiComponentInterceptor<OneWayItf>
  implements OneWayItf, Interceptor
{
  /**
   * Filled once in the static block. Its order matches the indexes used by run and running.
   */
  private static Method[] METHODS;

  public OneWayItfInterceptorSCAIntent()
  {
  }

  /**
   * Used only by clone, so that the copy forwards to the same delegate as the original.
   */
  private OneWayItfInterceptorSCAIntent(Object impl)
  {
    super.setFcItfDelegate(impl);
  }

  @Override
  public boolean running() {
    // Looks up the handlers for running(), which sits at index 1 of METHODS.
    List handlers = this.intentHandlersMap.get(METHODS[1]);
    try
    {
      // With no handlers the call goes straight to the delegate and skips building a join point.
      if (handlers.size() == 0) {
        return this.impl.running();
      }
      Interface sItf = super.getFcItf();
      IntentJoinPointImpl ijp = new IntentJoinPointImpl();
      ijp.init(handlers, this.fcComp, sItf, this.impl, METHODS[1], new Object[0]);
      Object o = ijp.proceed();
      // proceed returns Object, so a null result becomes false and any other result is unboxed as
      // a Boolean.
      return o == null ? false : ((Boolean)o).booleanValue();
    } catch (Throwable t) {
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public void run(long paramLong)
  {
    List handlers = this.intentHandlersMap.get(METHODS[0]);
    try
    {
      if (handlers.size() == 0) {
        this.impl.run(paramLong);
      } else {
        Interface sItf = super.getFcItf();
        IntentJoinPointImpl ijp = new IntentJoinPointImpl();
        // The long argument is boxed into a one-element Object array for the join point.
        ijp.init(handlers, this.fcComp, sItf, this.impl, METHODS[0], new Object[] { paramLong });
        ijp.proceed();
      }
    } catch (Throwable t) {
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public void initFcController(InitializationContext ic) throws InstantiationException
  {
    super.initFcController(ic);
    // The handler map is built after the superclass has initialized the interceptor from the
    // context.
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone()
  {
    OneWayItfInterceptorSCAIntent clone = new OneWayItfInterceptorSCAIntent(getFcItfDelegate());
    // The clone gets the superclass state first, then its own handler map built from the same
    // METHODS.
    super.initFcClone(clone);
    clone.initIntentHandlersMap(METHODS);
    return clone;
  }

  static
  {
    try
    {
      // Long.TYPE selects the primitive long overload of run. A missing method makes class
      // initialization fail with TinfiRuntimeException.
      METHODS = new Method[] { org.ow2.frascati.tinfi.OneWayItf.class.getMethod("run", new Class[] { Long.TYPE }), org.ow2.frascati.tinfi.OneWayItf.class.getMethod("running") };
    }
    catch (NoSuchMethodException e)
    {
      throw new TinfiRuntimeException(e);
    }
  }
}
