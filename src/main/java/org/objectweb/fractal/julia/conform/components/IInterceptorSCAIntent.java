package org.objectweb.fractal.julia.conform.components;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;

public class IInterceptorSCAIntent
  extends TinfiComponentInterceptor<I>
  implements Interceptor, I
{
  /**
   * Holds twenty entries: indexes 0 to 9 are the two-argument n overloads and 10 to 19 the
   * one-argument m overloads. The order of this array, not the order of the methods below, fixes
   * each index. For example, n(char, double) is declared first but is entry 2.
   */
  private static Method[] METHODS;

  static {
    // Primitive parameters are looked up through the wrapper's TYPE constant, for example
    // Integer.TYPE for int, because getMethod matches exact parameter classes and Integer.class
    // would not match an int parameter.
    try {
      METHODS = new Method[]{
        I.class.getMethod("n", new Class[]{ Integer.TYPE, Long.TYPE }),
        I.class.getMethod("n", new Class[]{ java.lang.Short.TYPE, java.lang.Float.TYPE }),
        I.class.getMethod("n", new Class[]{ java.lang.Character.TYPE, java.lang.Double.TYPE }),
        I.class.getMethod("n", new Class[]{ java.lang.Byte.TYPE, String.class }),
        I.class.getMethod("n", new Class[]{ String[].class, java.lang.Boolean.TYPE }),
        I.class.getMethod("n", new Class[]{ String.class, java.lang.Byte.TYPE }),
        I.class.getMethod("n", new Class[]{ java.lang.Double.TYPE, java.lang.Character.TYPE }),
        I.class.getMethod("n", new Class[]{ java.lang.Float.TYPE, java.lang.Short.TYPE }),
        I.class.getMethod("n", new Class[]{ java.lang.Long.TYPE, java.lang.Integer.TYPE }),
        I.class.getMethod("n", new Class[]{ java.lang.Boolean.TYPE, String[].class }),
        I.class.getMethod("m", new Class[]{ java.lang.Character.TYPE }),
        I.class.getMethod("m", new Class[]{ java.lang.Short.TYPE }),
        I.class.getMethod("m", new Class[]{ java.lang.Integer.TYPE }),
        I.class.getMethod("m", new Class[]{ java.lang.Byte.TYPE }),
        I.class.getMethod("m", new Class[]{ java.lang.Boolean.TYPE }),
        I.class.getMethod("m", new Class[]{ String[].class }),
        I.class.getMethod("m", new Class[]{ String.class }),
        I.class.getMethod("m", new Class[]{ java.lang.Double.TYPE }),
        I.class.getMethod("m", new Class[]{ java.lang.Float.TYPE }),
        I.class.getMethod("m", new Class[]{ java.lang.Long.TYPE })
      };
    } catch (NoSuchMethodException e) {
      // A missing overload is rethrown unchecked from the static initializer, so class
      // initialization fails and the class cannot be used, rather than running with a partly
      // filled METHODS array.
      throw new TinfiRuntimeException(e);
    }
  }

  /**
   * Leaves the delegate unset; the handler map is only filled once initFcController is called on
   * the new instance.
   */
  public IInterceptorSCAIntent(){}
  /**
   * Called only from clone, to give the copy the same delegate as the original.
   */
  private IInterceptorSCAIntent(Object delegate) { setFcItfDelegate(delegate); }

  /**
   * Every overload below follows the same pattern. They differ only in the METHODS index used and
   * in how the boxed result is turned back into the declared return type.
   */
  @Override
  public char n(char cArg, double iArg)
  {
    // The key is the same Method instance that was handed to initIntentHandlersMap, so this lookup
    // finds the list built for this exact overload and not for another n with the same name.
    final List _intentHandlers = intentHandlersMap.get(METHODS[2]);
    try {
      // Fast path: with no handlers, the call goes straight to impl without allocating a join
      // point or boxing the arguments. Exceptions thrown by impl still reach the catch below.
      if (_intentHandlers.size()==0) return impl.n(cArg,iArg);
      final Interface _itf = getFcItf();
      final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
      // The arguments are autoboxed in declaration order; for example, n('a', 2.5) stores a
      // Character and a Double. The join point receives the handler list, the component, this
      // interface, the target impl and the Method together with them.
      _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[2], new Object[]{cArg,iArg});
      // The result comes back as a plain Object, so the return type has to be recovered by a cast.
      Object _res = _ijp.proceed();
      // A null result becomes a space character, not the char zero value. A non-null result must
      // be a Character, or the cast throws ClassCastException, which is rethrown unchanged.
      return (_res==null)? ' ' : ((Character)_res).charValue();
    }catch(Throwable t){
      // RuntimeExceptions, including ClassCastException from the result casts, propagate as they
      // are. Checked exceptions and Errors are wrapped in TinfiRuntimeException, because these
      // methods declare no checked exceptions.
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public int n(int cArg, long iArg)
  {
    // Entry 0 is the n(int, long) signature; its mirror n(long, int) is entry 8.
    final List _intentHandlers = intentHandlersMap.get(METHODS[0]);
    try {
      if (_intentHandlers.size()==0) return impl.n(cArg,iArg);
      final Interface _itf = getFcItf();
      final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
      _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[0], new Object[]{cArg,iArg});
      Object _res = _ijp.proceed();
      // A null result maps to 0. A handler chain that returns Integer 7 yields 7, while a Long
      // would fail the cast.
      return (_res==null)? 0 : ((Integer)_res).intValue();
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public short n(short cArg, float iArg)
  {
    // Entry 1 is n(short, float).
    final List _intentHandlers = intentHandlersMap.get(METHODS[1]);
    try {
      if (_intentHandlers.size()==0) return impl.n(cArg,iArg);
      final Interface _itf = getFcItf();
      final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
      _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[1], new Object[]{cArg,iArg});
      Object _res = _ijp.proceed();
      // A null result maps to 0. The result must be a Short: an Integer fails the cast even when
      // its value fits in a short.
      return (_res==null)? 0 : ((Short)_res).shortValue();
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public byte n(byte cArg, java.lang.String iArg)
  {
    // Entry 3 is n(byte, String); its mirror n(String, byte) is entry 5.
    final List _intentHandlers = intentHandlersMap.get(METHODS[3]);
    try {
      if (_intentHandlers.size()==0) return impl.n(cArg,iArg);
      final Interface _itf = getFcItf();
      final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
      _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[3], new Object[]{cArg,iArg});
      Object _res = _ijp.proceed();
      // A null result maps to 0, and a non-Byte result throws ClassCastException.
      return (_res==null)? 0 : ((Byte)_res).byteValue();
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public String[] n(java.lang.String[] cArg, boolean iArg)
  {
    // Entry 4 is n(String[], boolean).
    final List _intentHandlers = intentHandlersMap.get(METHODS[4]);
    try {
      if (_intentHandlers.size()==0) return impl.n(cArg,iArg);
      final Interface _itf = getFcItf();
      final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
      _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[4], new Object[]{cArg,iArg});
      Object _res = _ijp.proceed();
      // Reference results need no default: a null from the handlers is returned as null, and a
      // result that is not a String array fails this cast.
      return (String[]) _res;
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public java.lang.String n(java.lang.String cArg, byte iArg)
  {
    final List _intentHandlers = intentHandlersMap.get(METHODS[5]);
    try {
      if (_intentHandlers.size()==0) return impl.n(cArg,iArg);
      final Interface _itf = getFcItf();
      final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
      _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[5], new Object[]{cArg,iArg});
      Object _res = _ijp.proceed();
      // As in the array case, null passes through and a non-String result throws
      // ClassCastException.
      return (String) _res;
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public boolean n(boolean cArg, String[] iArg)
  {
    // Entry 9 holds (boolean, String[]), the reverse order of entry 4.
    final List _intentHandlers = intentHandlersMap.get(METHODS[9]);
    try {
      if (_intentHandlers.size()==0) return impl.n(cArg,iArg);
      final Interface _itf = getFcItf();
      final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
      _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[9], new Object[]{cArg,iArg});
      Object _res = _ijp.proceed();
      // A null result maps to false.
      return (_res==null)? false : ((Boolean)_res).booleanValue();
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public double n(double cArg, char iArg)
  {
    // Entry 6 is n(double, char), the mirror of entry 2.
    final List _intentHandlers = intentHandlersMap.get(METHODS[6]);
    try {
      if (_intentHandlers.size()==0) return impl.n(cArg,iArg);
      final Interface _itf = getFcItf();
      final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
      _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[6], new Object[]{cArg,iArg});
      Object _res = _ijp.proceed();
      // A null result maps to 0.0.
      return (_res==null)? 0.0 : ((Double)_res).doubleValue();
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public float n(float cArg, short iArg)
  {
    // Entry 7 is n(float, short), the mirror of entry 1.
    final List _intentHandlers = intentHandlersMap.get(METHODS[7]);
    try {
      if (_intentHandlers.size()==0) return impl.n(cArg,iArg);
      final Interface _itf = getFcItf();
      final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
      _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[7], new Object[]{cArg,iArg});
      Object _res = _ijp.proceed();
      // A null result maps to 0.0f.
      return (_res==null)? 0.0f : ((Float)_res).floatValue();
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public long n(long cArg, int iArg)
  {
    // Entry 8 is n(long, int).
    final List _intentHandlers = intentHandlersMap.get(METHODS[8]);
    try {
      if (_intentHandlers.size()==0) return impl.n(cArg,iArg);
      final Interface _itf = getFcItf();
      final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
      _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[8], new Object[]{cArg,iArg});
      Object _res = _ijp.proceed();
      // A null result maps to 0L. A handler returning an Integer here fails the Long cast.
      return (_res==null)? 0L : ((Long)_res).longValue();
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  /**
   * The m overloads use entries 10 to 19, in the order char, short, int, byte, boolean, String[],
   * String, double, float, long.
   */
  @Override
  public void m(char iArg)
  {
    final List _intentHandlers = intentHandlersMap.get(METHODS[10]);
    try {
      // With no result to return, the fast path needs an else block instead of an early return.
      if (_intentHandlers.size()==0) impl.m(iArg);
      else {
        final Interface _itf = getFcItf();
        final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
        _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[10], new Object[]{iArg});
        // Whatever proceed returns is discarded, since the method is void.
        _ijp.proceed();
      }
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public void m(short iArg)
  {
    // Entry 11 is m(short).
    final List _intentHandlers = intentHandlersMap.get(METHODS[11]);
    try {
      if (_intentHandlers.size()==0) impl.m(iArg);
      else {
        final Interface _itf = getFcItf();
        final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
        _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[11], new Object[]{iArg});
        _ijp.proceed();
      }
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public void m(int iArg)
  {
    // Entry 12 is m(int).
    final List _intentHandlers = intentHandlersMap.get(METHODS[12]);
    try {
      if (_intentHandlers.size()==0) impl.m(iArg);
      else {
        final Interface _itf = getFcItf();
        final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
        _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[12], new Object[]{iArg});
        _ijp.proceed();
      }
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public void m(byte iArg)
  {
    // Entry 13 is m(byte).
    final List _intentHandlers = intentHandlersMap.get(METHODS[13]);
    try {
      if (_intentHandlers.size()==0) impl.m(iArg);
      else {
        final Interface _itf = getFcItf();
        final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
        _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[13], new Object[]{iArg});
        _ijp.proceed();
      }
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public void m(boolean iArg)
  {
    // Entry 14 is m(boolean).
    final List _intentHandlers = intentHandlersMap.get(METHODS[14]);
    try {
      if (_intentHandlers.size()==0) impl.m(iArg);
      else {
        final Interface _itf = getFcItf();
        final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
        _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[14], new Object[]{iArg});
        _ijp.proceed();
      }
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public void m(String[] iArg)
  {
    final List _intentHandlers = intentHandlersMap.get(METHODS[15]);
    try {
      if (_intentHandlers.size()==0) impl.m(iArg);
      else {
        final Interface _itf = getFcItf();
        final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
        // The String[] goes into the Object array as one element, not spread into separate
        // arguments, because the array literal is typed Object[] with a single entry.
        _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[15], new Object[]{iArg});
        _ijp.proceed();
      }
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public void m(String iArg)
  {
    // Entry 16 is m(String), distinct from m(String[]) at entry 15.
    final List _intentHandlers = intentHandlersMap.get(METHODS[16]);
    try {
      if (_intentHandlers.size()==0) impl.m(iArg);
      else {
        final Interface _itf = getFcItf();
        final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
        _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[16], new Object[]{iArg});
        _ijp.proceed();
      }
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public void m(double iArg)
  {
    // Entry 17 is m(double).
    final List _intentHandlers = intentHandlersMap.get(METHODS[17]);
    try {
      if (_intentHandlers.size()==0) impl.m(iArg);
      else {
        final Interface _itf = getFcItf();
        final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
        _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[17], new Object[]{iArg});
        _ijp.proceed();
      }
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public void m(float iArg)
  {
    // Entry 18 is m(float).
    final List _intentHandlers = intentHandlersMap.get(METHODS[18]);
    try {
      if (_intentHandlers.size()==0) impl.m(iArg);
      else {
        final Interface _itf = getFcItf();
        final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
        _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[18], new Object[]{iArg});
        _ijp.proceed();
      }
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public void m(long iArg)
  {
    // Entry 19 is m(long), the last entry of METHODS.
    final List _intentHandlers = intentHandlersMap.get(METHODS[19]);
    try {
      if (_intentHandlers.size()==0) impl.m(iArg);
      else {
        final Interface _itf = getFcItf();
        final IntentJoinPointImpl _ijp = new IntentJoinPointImpl();
        _ijp.init(_intentHandlers, fcComp, _itf, impl, METHODS[19], new Object[]{iArg});
        _ijp.proceed();
      }
    }catch(Throwable t){
      if      (t instanceof RuntimeException) throw (RuntimeException)t;
      else                                    throw new TinfiRuntimeException(t);
    }
  }

  @Override
  public void initFcController(
    final InitializationContext ic
  ) throws org.objectweb.fractal.api.factory.InstantiationException {
    // The inherited initialization runs first, and only then is the handler map built.
    super.initFcController(ic);
    // Passes all twenty Method objects, the same instances the methods above use as lookup keys.
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone() {
    // The copy gets the original's delegate through the private constructor.
    final IInterceptorSCAIntent _res = new IInterceptorSCAIntent(getFcItfDelegate());
    // The copy's inherited setup runs before its handler map is built, the same order as in
    // initFcController.
    initFcClone(_res);
    // The copy builds its handler map from METHODS itself rather than reading the original's map
    // field.
    _res.initIntentHandlersMap(METHODS);
    return _res;
  }
}
