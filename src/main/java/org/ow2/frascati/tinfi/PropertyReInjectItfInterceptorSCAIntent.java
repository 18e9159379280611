/*
 * Intercepts PropertyReInjectItf calls only to run intent handlers. Each method finds its handler
 * chain through its METHODS entry, calls the inherited impl directly when the chain is empty, and
 * otherwise drives an IntentJoinPointImpl over it. Unlike the lifecycle variant, it does no
 * invocation counting and fetches no content per request.
 */
package org.ow2.frascati.tinfi;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

public class PropertyReInjectItfInterceptorSCAIntent extends TinfiComponentInterceptor<PropertyReInjectItf>
    implements PropertyReInjectItf, Interceptor {

  /**
   * Positions matter: end is 0 and getValue is 1, and each method below indexes the array by these
   * numbers.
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

  public PropertyReInjectItfInterceptorSCAIntent()
  {
  }

  /**
   * Used by clone to create a copy that already points at the same delegate.
   */
  private PropertyReInjectItfInterceptorSCAIntent(Object ci)
  {
    super();
    this.setFcItfDelegate(ci);
  }


  @Override
  public java.lang.String
  getValue()

  {
    // impl here is the base class's field, used as it is, not an instance fetched for this
    // request.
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
      // RuntimeExceptions pass through unchanged, while any other Throwable is wrapped in
      // TinfiRuntimeException.
      if (e instanceof RuntimeException) throw (RuntimeException)e;
      throw new TinfiRuntimeException(e);
    }
  }


  @Override
  public void
  end()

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
      // end returns nothing, so the value from proceed is discarded.
      joinpoint.proceed();
      return;
    } catch(Throwable e) {
      if (e instanceof RuntimeException) throw (RuntimeException)e;
      throw new TinfiRuntimeException(e);
    }
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void initFcController(final InitializationContext ic)
      throws org.objectweb.fractal.api.factory.InstantiationException {
    super.initFcController(ic);
    // The handler map is built only after base initialization; clone rebuilds a separate map for
    // the copy.
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone()
  {
    PropertyReInjectItfInterceptorSCAIntent result = new PropertyReInjectItfInterceptorSCAIntent(getFcItfDelegate());
    initFcClone(result);
    result.initIntentHandlersMap(METHODS);
    return result;
  }

}
