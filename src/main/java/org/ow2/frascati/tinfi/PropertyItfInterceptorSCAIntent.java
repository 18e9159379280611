/*
 * Intercepts every call on a PropertyItf interface and either forwards it directly to the
 * implementation or runs it through a chain of intent handlers. The static METHODS table holds the
 * reflected Method for each of the seven interface methods. Each method looks up its handler list
 * in the inherited intentHandlersMap, keyed by its METHODS entry. An empty list means a direct
 * call on impl; otherwise an IntentJoinPointImpl is set up with the handlers, the component, the
 * interface, the target and the Method, and proceed yields the result.
 */
package org.ow2.frascati.tinfi;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

public class PropertyItfInterceptorSCAIntent extends TinfiComponentInterceptor<PropertyItf> implements Interceptor, org.ow2.frascati.tinfi.PropertyItf
{

  /**
   * The indexes are fixed by the static block and do not follow the order of the methods below;
   * for example, getObjPublicByteArrayFieldProp uses index 1, not 0.
   */
  private static Method[] METHODS;

  static {
    try {
      // Seven slots, one for each reflected PropertyItf method; none takes parameters, hence the
      // empty Class arrays.
      METHODS = new Method[7];
      METHODS[0] = PropertyItf.class.getMethod("getObjPrivateByteArrayFieldProp", new Class[0]);
      METHODS[1] = PropertyItf.class.getMethod("getObjPublicByteArrayFieldProp", new Class[0]);
      METHODS[2] = PropertyItf.class.getMethod("getPrimPrivateByteArrayFieldProp", new Class[0]);
      METHODS[3] = PropertyItf.class.getMethod("fieldPropIntegerValue", new Class[0]);
      METHODS[4] = PropertyItf.class.getMethod("propWithDefaultValue", new Class[0]);
      METHODS[5] = PropertyItf.class.getMethod("getPrimPublicByteArrayFieldProp", new Class[0]);
      METHODS[6] = PropertyItf.class.getMethod("mandatoryPropValue", new Class[0]);
    } catch (NoSuchMethodException e) {
      // A missing method makes class initialisation fail, so no instance can ever be created.
      throw new TinfiRuntimeException(e);
    }
  }

  public PropertyItfInterceptorSCAIntent()
  {
  }

  /**
   * Used only by clone, to carry the current delegate over to the copy.
   */
  private PropertyItfInterceptorSCAIntent(Object i)
  {
    setFcItfDelegate(i);
  }

    // ~ Interface methods
    // ------------------------------------------------------------------------

  public Byte[] getObjPublicByteArrayFieldProp()
  {
    // Keyed by the Method object from METHODS, the same table that is passed to
    // initIntentHandlersMap.
    List intObj = intentHandlersMap.get(METHODS[1]);

    // impl is read once, so the direct call and the join point use the same target.
    PropertyItf i = impl;
    try {
        // With no handlers, the call skips creating a join point entirely.
        if (intObj.size() == 0) {
            return i.getObjPublicByteArrayFieldProp();
        }

        Interface ci = getFcItf();
        IntentJoinPointImpl ijp = new IntentJoinPointImpl();
        // The empty Object array matches a method that takes no arguments.
        ijp.init(intObj, fcComp, ci, i, METHODS[1], new Object[0]);
        return (Byte[]) ijp.proceed();

    } catch (Throwable e) {
      // Runtime exceptions pass through unchanged; checked exceptions and Errors from the
      // implementation or the handlers are wrapped in TinfiRuntimeException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  public byte[] getPrimPrivateByteArrayFieldProp()
  {
    List intObj = intentHandlersMap.get(METHODS[2]);

    PropertyItf i = impl;
    try {
        if (intObj.size() == 0) {
            return i.getPrimPrivateByteArrayFieldProp();
        }

        Interface ci = getFcItf();
        IntentJoinPointImpl ijp = new IntentJoinPointImpl();
        ijp.init(intObj, fcComp, ci, i, METHODS[2], new Object[0]);
        return (byte[]) ijp.proceed();

    } catch (Throwable e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  public String mandatoryPropValue()
  {
    List intObj = intentHandlersMap.get(METHODS[6]);

    PropertyItf i = impl;
    try {
        if (intObj.size() == 0) {
            return i.mandatoryPropValue();
        }

        Interface ci = getFcItf();
        IntentJoinPointImpl ijp = new IntentJoinPointImpl();
        ijp.init(intObj, fcComp, ci, i, METHODS[6], new Object[0]);
        return (String) ijp.proceed();

    } catch (Throwable e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  public Byte[] getObjPrivateByteArrayFieldProp()
  {
    List intObj = intentHandlersMap.get(METHODS[0]);

    PropertyItf i = impl;
    try {
        if (intObj.size() == 0) {
            return i.getObjPrivateByteArrayFieldProp();
        }

        Interface ci = getFcItf();
        IntentJoinPointImpl ijp = new IntentJoinPointImpl();
        ijp.init(intObj, fcComp, ci, i, METHODS[0], new Object[0]);
        return (Byte[]) ijp.proceed();

    } catch (Throwable e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  public Integer fieldPropIntegerValue()
  {
    List intObj = intentHandlersMap.get(METHODS[3]);

    PropertyItf i = impl;
    try {
        if (intObj.size() == 0) {
            return i.fieldPropIntegerValue();
        }

        Interface ci = getFcItf();
        IntentJoinPointImpl ijp = new IntentJoinPointImpl();
        ijp.init(intObj, fcComp, ci, i, METHODS[3], new Object[0]);
        return (Integer) ijp.proceed();

    } catch (Throwable e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  public byte[] getPrimPublicByteArrayFieldProp()
  {
    List intObj = intentHandlersMap.get(METHODS[5]);

    PropertyItf i = impl;
    try {
        if (intObj.size() == 0) {
            return i.getPrimPublicByteArrayFieldProp();
        }

        Interface ci = getFcItf();
        IntentJoinPointImpl ijp = new IntentJoinPointImpl();
        ijp.init(intObj, fcComp, ci, i, METHODS[5], new Object[0]);
        return (byte[]) ijp.proceed();

    } catch (Throwable e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  public int propWithDefaultValue()
  {
    List intObj = intentHandlersMap.get(METHODS[4]);

    PropertyItf i = impl;
    try {
        if (intObj.size() == 0) {
            return i.propWithDefaultValue();
        }

        Interface ci = getFcItf();
        IntentJoinPointImpl ijp = new IntentJoinPointImpl();
        ijp.init(intObj, fcComp, ci, i, METHODS[4], new Object[0]);
        Object result = ijp.proceed();
        // proceed returns an Object, so a null result becomes 0 instead of failing on unboxing;
        // for example, a handler chain that yields null makes this method return 0.
        return result == null ? 0 : ((Integer) result).intValue();

    } catch (Throwable e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new TinfiRuntimeException(e);
    }
  }

  /**
   * The superclass initialisation runs first, then the handler map is built from METHODS.
   */
  public void initFcController(InitializationContext ic) throws InstantiationException {
    super.initFcController(ic);
    initIntentHandlersMap(METHODS);
  }

  public Object clone() {
    // The clone shares the current delegate; initFcClone is applied to it, and its handler map is
    // then built from METHODS as in initFcController.
    PropertyItfInterceptorSCAIntent p = new PropertyItfInterceptorSCAIntent(getFcItfDelegate());
    initFcClone(p);
    p.initIntentHandlersMap(METHODS);
    return p;
  }

}
