/*
 * Wraps each getter of PropertyItf so that every call is counted on the component's lifecycle
 * controller, runs against a content instance obtained for the request, and passes through any
 * intent handlers registered for that method. Each business method follows the same order: raise
 * the invocation counter under the controller's lock, fetch impl with setRequestContextAndGet,
 * call impl directly or drive an IntentJoinPointImpl over the handler chain, release the content,
 * then lower the counter. The static METHODS table and the per-instance intentHandlersMap, filled
 * by initFcController, tie each method to its chain. initFcController must run before any business
 * call, because every call synchronizes on _lc.
 */
package org.ow2.frascati.tinfi;

import java.lang.reflect.Method;
import java.util.List;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

public class PropertyItfInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor<PropertyItf>
    implements Interceptor, PropertyItf {

  /**
   * Lifecycle controller found in initFcController and handed on to clones. Every business method
   * locks on it to change fcInvocationCounter, so it must be set before the first call.
   */
  private SCALifeCycleControllerImpl _lc;

  /**
   * Each wrapper looks up its chain by position in this array: getObjPrivateByteArrayFieldProp is
   * 0, getObjPublicByteArrayFieldProp 1 and mandatoryPropValue 6. Reordering the entries means
   * updating the indexes used in the methods below.
   */
  static private Method METHODS[];

  static
  {
    try
    {
      METHODS = new Method[] {
      PropertyItf.class.getMethod("getObjPrivateByteArrayFieldProp"),
      PropertyItf.class.getMethod("getObjPublicByteArrayFieldProp"),
      PropertyItf.class.getMethod("getPrimPrivateByteArrayFieldProp"),
      PropertyItf.class.getMethod("fieldPropIntegerValue"),
      PropertyItf.class.getMethod("propWithDefaultValue"),
      PropertyItf.class.getMethod("getPrimPublicByteArrayFieldProp"),
      PropertyItf.class.getMethod("mandatoryPropValue") };
    } catch (NoSuchMethodException e)
    {
      // A name missing from PropertyItf fails class initialization here, wrapped as
      // TinfiRuntimeException, rather than at the first call.
      throw new TinfiRuntimeException(e);
    }
  }

  public PropertyItfInterceptorSCALCb56bb98SCACCIntent()
  {
  }

  /**
   * Used by clone to build a copy that already points at the same delegate.
   */
  private PropertyItfInterceptorSCALCb56bb98SCACCIntent(Object ci)
  {
    super();
    this.setFcItfDelegate(ci);
  }


  @Override
  public java.lang.Byte[]
  getObjPublicByteArrayFieldProp()

  {
    // The counter is raised before the try, under the same lock the finally block uses to lower
    // it, so every call that gets past this block is matched by exactly one decrement, even if
    // fetching the content or running the handlers throws.
    synchronized (_lc)
    {
      // When fcState is anything other than 2, the change goes through
      // incrementFcInvocationCounter; when it equals 2, the field is bumped directly while the
      // lock is held.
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
      // Sets the request context and returns the content instance this call runs against; the "r"
      // string, the interface class and this interceptor are passed through as they stand.
      final PropertyItf impl = (PropertyItf)setRequestContextAndGet(
        "r", PropertyItf.class, this);
      try
      {
        // An empty chain means no intents apply, and the content is called directly without
        // building a join point.
        List invocationChain = intentHandlersMap.get(METHODS[1]);
        try
        {
          if (invocationChain.size()==0)
          {
            return impl.getObjPublicByteArrayFieldProp();
          }
          Interface itf = getFcItf();
          // A new join point is built for each call, holding the chain, the owning component, this
          // interface, the target, the method and an empty argument array; the result of proceed
          // is cast to the declared return type.
          IntentJoinPointImpl joinpoint = new IntentJoinPointImpl();
          joinpoint.init(invocationChain, fcComp, itf, impl,
            METHODS[1],new Object[]{});
          return ((java.lang.Byte[])joinpoint.proceed());
        } catch(Throwable e) {
          // RuntimeExceptions pass through unchanged. Checked exceptions and Errors alike, both
          // caught as Throwable, are wrapped in TinfiRuntimeException, so no checked exception
          // leaves a method that declares none.
          if (e instanceof RuntimeException) throw (RuntimeException)e;
          throw new TinfiRuntimeException(e);
        }
      } finally {
        // Runs whether the call returned or threw, and hands the content back with false as the
        // second argument.
        releaseContent(impl, false);
      }
    }
    finally
    {
      // Mirrors the increment, with the same fcState test, so the counter is restored on both
      // normal return and exception.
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
  public byte[]
  getPrimPrivateByteArrayFieldProp()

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
      final PropertyItf impl = (PropertyItf)setRequestContextAndGet(
        "r", PropertyItf.class, this);
      try
      {
        // Index 2 in METHODS is getPrimPrivateByteArrayFieldProp. The rest of the body matches
        // getObjPublicByteArrayFieldProp above.
        List invocationChain = intentHandlersMap.get(METHODS[2]);
        try
        {
          if (invocationChain.size()==0)
          {
            return impl.getPrimPrivateByteArrayFieldProp();
          }
          Interface itf = getFcItf();
          IntentJoinPointImpl joinpoint = new IntentJoinPointImpl();
          joinpoint.init(invocationChain, fcComp, itf, impl,
            METHODS[2],new Object[]{});
          return ((byte[])joinpoint.proceed());
        } catch(Throwable e) {
          if (e instanceof RuntimeException) throw (RuntimeException)e;
          throw new TinfiRuntimeException(e);
        }
      } finally {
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
  public java.lang.String
  mandatoryPropValue()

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
      final PropertyItf impl = (PropertyItf)setRequestContextAndGet(
        "r", PropertyItf.class, this);
      try
      {
        // Index 6 in METHODS is mandatoryPropValue. The cast below passes a null result through as
        // null.
        List invocationChain = intentHandlersMap.get(METHODS[6]);
        try
        {
          if (invocationChain.size()==0)
          {
            return impl.mandatoryPropValue();
          }
          Interface itf = getFcItf();
          IntentJoinPointImpl joinpoint = new IntentJoinPointImpl();
          joinpoint.init(invocationChain, fcComp, itf, impl,
            METHODS[6],new Object[]{});
          return ((java.lang.String)joinpoint.proceed());
        } catch(Throwable e) {
          if (e instanceof RuntimeException) throw (RuntimeException)e;
          throw new TinfiRuntimeException(e);
        }
      } finally {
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
  public java.lang.Byte[]
  getObjPrivateByteArrayFieldProp()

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
      final PropertyItf impl = (PropertyItf)setRequestContextAndGet(
        "r", PropertyItf.class, this);
      try
      {
        // Index 0 in METHODS is getObjPrivateByteArrayFieldProp.
        List invocationChain = intentHandlersMap.get(METHODS[0]);
        try
        {
          if (invocationChain.size()==0)
          {
            return impl.getObjPrivateByteArrayFieldProp();
          }
          Interface itf = getFcItf();
          IntentJoinPointImpl joinpoint = new IntentJoinPointImpl();
          joinpoint.init(invocationChain, fcComp, itf, impl,
            METHODS[0],new Object[]{});
          return ((java.lang.Byte[])joinpoint.proceed());
        } catch(Throwable e) {
          if (e instanceof RuntimeException) throw (RuntimeException)e;
          throw new TinfiRuntimeException(e);
        }
      } finally {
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
  public java.lang.Integer
  fieldPropIntegerValue()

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
      final PropertyItf impl = (PropertyItf)setRequestContextAndGet(
        "r", PropertyItf.class, this);
      try
      {
        // Index 3 in METHODS is fieldPropIntegerValue. Because the return type is the boxed
        // Integer, a null result reaches the caller unchanged.
        List invocationChain = intentHandlersMap.get(METHODS[3]);
        try
        {
          if (invocationChain.size()==0)
          {
            return impl.fieldPropIntegerValue();
          }
          Interface itf = getFcItf();
          IntentJoinPointImpl joinpoint = new IntentJoinPointImpl();
          joinpoint.init(invocationChain, fcComp, itf, impl,
            METHODS[3],new Object[]{});
          return ((java.lang.Integer)joinpoint.proceed());
        } catch(Throwable e) {
          if (e instanceof RuntimeException) throw (RuntimeException)e;
          throw new TinfiRuntimeException(e);
        }
      } finally {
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
  public byte[]
  getPrimPublicByteArrayFieldProp()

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
      final PropertyItf impl = (PropertyItf)setRequestContextAndGet(
        "r", PropertyItf.class, this);
      try
      {
        // Index 5 in METHODS is getPrimPublicByteArrayFieldProp.
        List invocationChain = intentHandlersMap.get(METHODS[5]);
        try
        {
          if (invocationChain.size()==0)
          {
            return impl.getPrimPublicByteArrayFieldProp();
          }
          Interface itf = getFcItf();
          IntentJoinPointImpl joinpoint = new IntentJoinPointImpl();
          joinpoint.init(invocationChain, fcComp, itf, impl,
            METHODS[5],new Object[]{});
          return ((byte[])joinpoint.proceed());
        } catch(Throwable e) {
          if (e instanceof RuntimeException) throw (RuntimeException)e;
          throw new TinfiRuntimeException(e);
        }
      } finally {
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
  public int
  propWithDefaultValue()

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
      final PropertyItf impl = (PropertyItf)setRequestContextAndGet(
        "r", PropertyItf.class, this);
      try
      {
        // Index 4 in METHODS is propWithDefaultValue, the only method here with a primitive return
        // type.
        List invocationChain = intentHandlersMap.get(METHODS[4]);
        try
        {
          if (invocationChain.size()==0)
          {
            return impl.propWithDefaultValue();
          }
          Interface itf = getFcItf();
          IntentJoinPointImpl joinpoint = new IntentJoinPointImpl();
          joinpoint.init(invocationChain, fcComp, itf, impl,
            METHODS[4],new Object[]{});
          Object ret = joinpoint.proceed();
          // An int cannot carry null, so a null result from the chain becomes 0. An Integer 7
          // gives 7. Any non-Integer result throws ClassCastException, which the catch below
          // rethrows unchanged.
          return ret == null ? 0 : ((Integer)ret).intValue();
        } catch(Throwable e) {
          if (e instanceof RuntimeException) throw (RuntimeException)e;
          throw new TinfiRuntimeException(e);
        }
      } finally {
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


  /**
   * {@inheritDoc}
   */
  @Override
  public void initFcController(final InitializationContext ic)
      throws org.objectweb.fractal.api.factory.InstantiationException {
    // Base initialization runs first; the lifecycle controller and handler map are set up only
    // after it.
    super.initFcController(ic);
    Object o;
    o = ic.getInterface("lifecycle-controller");
    if (!(o instanceof SCALifeCycleControllerImpl)) {
      // The lifecycle-controller entry may be an interceptor in front of the real controller. The
      // loop follows getFcItfDelegate until it reaches an object that is not an Interceptor; for
      // example, an interceptor A delegating to an interceptor B that delegates to the controller
      // takes two steps.
      while ((o instanceof Interceptor)) {
          o = ((Interceptor)o).getFcItfDelegate();
      }
    }
    // The cast requires the unwrapped object to be a SCALifeCycleControllerImpl; any other type
    // fails here with ClassCastException during initialization, rather than at call time.
    this._lc = (SCALifeCycleControllerImpl)o;
    // Builds this instance's handler lookup, keyed by the entries of METHODS.
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone()
  {
    PropertyItfInterceptorSCALCb56bb98SCACCIntent result = new PropertyItfInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
    initFcClone(result);
    // The clone gets the same controller reference, so calls through either instance are counted
    // on one controller.
    result._lc = this._lc;
    // The clone builds its own intent map rather than sharing the original's.
    result.initIntentHandlersMap(METHODS);
    return result;
  }

}
