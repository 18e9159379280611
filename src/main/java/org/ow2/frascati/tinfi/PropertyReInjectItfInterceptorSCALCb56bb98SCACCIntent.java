/*
 * Wraps PropertyReInjectItf so that each call is counted on the lifecycle controller, runs against
 * content fetched with setRequestContextAndGet, and passes through the method's intent handler
 * chain before the content is released. The per-call sequence matches the PropertyItf lifecycle
 * interceptor: count under lock, fetch, call directly or through a join point, release, uncount.
 * The two methods differ in how they release the content: getValue passes false and end passes
 * true.
 */
package org.ow2.frascati.tinfi;

import java.lang.reflect.Method;
import java.util.List;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

public class PropertyReInjectItfInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor<PropertyReInjectItf>
    implements PropertyReInjectItf, Interceptor {

  /**
   * Found in initFcController and shared with clones. Each call synchronizes on it, so it must be
   * set before getValue or end is called.
   */
  private SCALifeCycleControllerImpl _lc;

  /**
   * end is index 0 and getValue is index 1; the methods below rely on this order.
   */
  static private Method METHODS[];

  static
  {
    try
    {
      METHODS = new Method[] {
      PropertyReInjectItf.class.getMethod("end"),
      PropertyReInjectItf.class.getMethod("getValue") };
    } catch (NoSuchMethodException e)
    {
      throw new TinfiRuntimeException(e);
    }
  }

  public PropertyReInjectItfInterceptorSCALCb56bb98SCACCIntent()
  {
  }

  private PropertyReInjectItfInterceptorSCALCb56bb98SCACCIntent(Object ci)
  {
    super();
    this.setFcItfDelegate(ci);
  }


  @Override
  public java.lang.String
  getValue()

  {
    // Raised before the try and lowered in the finally under the same lock. With fcState other
    // than 2 the counter goes through incrementFcInvocationCounter; at 2 the field is bumped
    // directly.
    synchronized (_lc)
    {
      if (_lc.fcState!=2)
      {
        _lc.incrementFcInvocationCounter();
      }
      else
      {
        _lc.fcInvocationCounter++;
      }
    }
    try
    {
      // Content is obtained fresh for this request, which shadows the base class's impl field
      // inside this method.
      final PropertyReInjectItf impl = (PropertyReInjectItf)setRequestContextAndGet(
        "r", PropertyReInjectItf.class, this);
      try
      {
        List invocationChain = intentHandlersMap.get(METHODS[1]);
        try
        {
          if (invocationChain.size()==0)
          {
            return impl.getValue();
          }
          Interface itf = getFcItf();
          IntentJoinPointImpl joinpoint = new IntentJoinPointImpl();
          joinpoint.init(invocationChain, fcComp, itf, impl,
            METHODS[1],new Object[]{});
          return ((java.lang.String)joinpoint.proceed());
        } catch(Throwable e) {
          if (e instanceof RuntimeException) throw (RuntimeException)e;
          throw new TinfiRuntimeException(e);
        }
      } finally {
        // Releases with false, unlike end.
        releaseContent(impl, false);
      }
    }
    finally
    {
      synchronized (_lc)
      {
        if (_lc.fcState!=2)
        {
          _lc.decrementFcInvocationCounter();
        }
        else
        {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }


  @Override
  public void
  end()

  {
    synchronized (_lc)
    {
      if (_lc.fcState!=2)
      {
        _lc.incrementFcInvocationCounter();
      }
      else
      {
        _lc.fcInvocationCounter++;
      }
    }
    try
    {
      final PropertyReInjectItf impl = (PropertyReInjectItf)setRequestContextAndGet(
        "r", PropertyReInjectItf.class, this);
      try
      {
        List invocationChain = intentHandlersMap.get(METHODS[0]);
        try
        {
          if (invocationChain.size()==0)
          {
            impl.end();
            return;
          }
          Interface itf = getFcItf();
          IntentJoinPointImpl joinpoint = new IntentJoinPointImpl();
          joinpoint.init(invocationChain, fcComp, itf, impl,
            METHODS[0],new Object[]{});
          // The join point's return value is discarded because end returns void.
          joinpoint.proceed();
          return;
        } catch(Throwable e) {
          if (e instanceof RuntimeException) throw (RuntimeException)e;
          throw new TinfiRuntimeException(e);
        }
      } finally {
        // end is the only method here that releases its content with true.
        releaseContent(impl, true);
      }
    }
    finally
    {
      synchronized (_lc)
      {
        if (_lc.fcState!=2)
        {
          _lc.decrementFcInvocationCounter();
        }
        else
        {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void initFcController(final InitializationContext ic)
      throws org.objectweb.fractal.api.factory.InstantiationException {
    super.initFcController(ic);
    Object o;
    o = ic.getInterface("lifecycle-controller");
    if (!(o instanceof SCALifeCycleControllerImpl)) {
      // Follows interceptor delegates until it reaches a non-Interceptor, which the cast below
      // requires to be a SCALifeCycleControllerImpl.
      while ((o instanceof Interceptor)) {
          o = ((Interceptor)o).getFcItfDelegate();
      }
    }
    this._lc = (SCALifeCycleControllerImpl)o;
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone()
  {
    PropertyReInjectItfInterceptorSCALCb56bb98SCACCIntent result = new PropertyReInjectItfInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
    initFcClone(result);
    // The copy counts calls on the same controller object, and it builds its own intent map on the
    // next line.
    result._lc = this._lc;
    result.initIntentHandlersMap(METHODS);
    return result;
  }

}
