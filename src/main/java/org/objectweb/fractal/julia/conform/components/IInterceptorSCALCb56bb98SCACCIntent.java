package org.objectweb.fractal.julia.conform.components;

import java.lang.reflect.Method;
import java.util.List;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;

/**
 * Tinfi interceptor for the I interface of a component.
 */
public class IInterceptorSCALCb56bb98SCACCIntent
  extends TinfiComponentInterceptor<I>
  implements Interceptor, I {

  // --------------------------------------------------------------------------
  // Internal state
  // --------------------------------------------------------------------------

  private SCALifeCycleControllerImpl _lc;

  // --------------------------------------------------------------------------
  // Fields holding the methods of the component
  // --------------------------------------------------------------------------

  private static Method[] METHODS;

  // --------------------------------------------------------------------------
  // Static initialization of methods
  // --------------------------------------------------------------------------

  static {
    try {
      METHODS = new Method[] {
        I.class.getMethod("n", int.class, long.class),
        I.class.getMethod("n", short.class, float.class),
        I.class.getMethod("n", char.class, double.class),
        I.class.getMethod("n", byte.class, String.class),
        I.class.getMethod("n", String[].class, boolean.class),
        I.class.getMethod("n", String.class, byte.class),
        I.class.getMethod("n", double.class, char.class),
        I.class.getMethod("n", float.class, short.class),
        I.class.getMethod("n", long.class, int.class),
        I.class.getMethod("n", boolean.class, String[].class),
        I.class.getMethod("m", char.class),
        I.class.getMethod("m", short.class),
        I.class.getMethod("m", int.class),
        I.class.getMethod("m", byte.class),
        I.class.getMethod("m", boolean.class),
        I.class.getMethod("m", String[].class),
        I.class.getMethod("m", String.class),
        I.class.getMethod("m", double.class),
        I.class.getMethod("m", float.class),
        I.class.getMethod("m", long.class)
      };
    } catch (NoSuchMethodException e) {
      // Because this is thrown from a static initializer, class initialization fails, so no
      // instance can run with METHODS left unset.
      throw new TinfiRuntimeException(e);
    }
  }

  // --------------------------------------------------------------------------
  // Constructors
  // --------------------------------------------------------------------------

  public IInterceptorSCALCb56bb98SCACCIntent() {
    super();
  }

  /**
   * Called only from clone, to build a copy that already points at the same delegate as the
   * original.
   */
  private IInterceptorSCALCb56bb98SCACCIntent(Object delegate) {
    super();
    // The delegate is in place before clone passes the new instance to initFcClone.
    setFcItfDelegate(delegate);
  }

  // --------------------------------------------------------------------------
  // Implementation of the I interface
  // --------------------------------------------------------------------------

  @Override
  public int n(int argApplyIntLong_int0, long argApplyIntLong_long1) {
    // The counter is raised before the target is fetched, inside a lock on the controller object
    // itself, so other code that locks _lc sees the count change atomically. When fcState equals 2
    // the field is incremented directly; in any other state the controller's
    // incrementFcInvocationCounter method is called instead.
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    // This outer try pairs with the decrement in its finally block. The count therefore goes back
    // down whether the failure comes from fetching the target, from an intent handler or from the
    // target itself.
    try {
      // The target is requested with the interface name "server" and I.class. If this call throws,
      // the inner finally is never entered, so releaseContent is skipped, but the outer finally
      // still lowers the counter.
      I targetApplyIntLong_int0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 0 is the n(int, long) overload. intentHandlersMap is filled by
        // initIntentHandlersMap, so this lookup depends on initFcController or clone having
        // already run.
        List intentlistApplyIntLong_int0 =
          intentHandlersMap.get(METHODS[0]);
        try{
          // When no handlers are registered, the call goes straight to the target and no join
          // point is built or arguments boxed.
          if(intentlistApplyIntLong_int0.size() == 0){
            return targetApplyIntLong_int0.n(argApplyIntLong_int0, argApplyIntLong_long1);
          } else {
            // The join point receives the handler list, fcComp, this Interface, the target, the
            // Method and the boxed arguments, and all of these are fixed before proceed is called.
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointApplyIntLong_int0 =
              new IntentJoinPointImpl();
            // Arguments are boxed into an Object array in parameter order, so the int 5 and the
            // long 7L become Integer 5 and Long 7.
            intentjoinpointApplyIntLong_int0.init(
              intentlistApplyIntLong_int0,
              fcComp,
              fcItf,
              targetApplyIntLong_int0,
              METHODS[0],
              new Object[] { argApplyIntLong_int0, argApplyIntLong_long1 } );
            // proceed runs the handler chain. Its return value, not necessarily what the target
            // returned, becomes this method's result.
            Object resultApplyIntLong_int0 = intentjoinpointApplyIntLong_int0.proceed();
            // A null result maps to 0 rather than failing on unboxing. A non-null result that is
            // not an Integer raises ClassCastException, which is a RuntimeException and so leaves
            // through the catch below unchanged.
            return resultApplyIntLong_int0 == null ? 0 : ((Integer)resultApplyIntLong_int0).intValue();
          }
        } catch(Throwable throwableApplyIntLong_int0) {
          // RuntimeExceptions pass through as they are. Anything else, including checked
          // exceptions thrown by handlers and any Error, is wrapped in TinfiRuntimeException, so
          // callers of this method only ever see unchecked exceptions.
          if (throwableApplyIntLong_int0 instanceof RuntimeException) {
            throw (RuntimeException)throwableApplyIntLong_int0;
          } else {
            throw new TinfiRuntimeException(throwableApplyIntLong_int0);
          }
        }
      } finally {
        // The release runs after every call that got a target, whether it succeeded or failed, and
        // it always happens before the counter is lowered.
        releaseContent(targetApplyIntLong_int0, false);
      }
    } finally {
      // fcState is read again here instead of reusing the decision made at entry. If the state
      // changed during the call, the two sides take different paths: entering with fcState 2 and
      // leaving with another value increments the field directly but decrements through
      // decrementFcInvocationCounter.
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Follows the same count, fetch, intercept, release and uncount sequence as n(int, long), keyed
   * by METHODS[1], the n(short, float) overload.
   */
  @Override
  public short n(short argApplyShortFloat_short0, float argApplyShortFloat_float1) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetApplyShortFloat_short0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // METHODS[1] matches the parameter list (short, float); using any other index here would
        // apply another overload's handlers to this call.
        List intentlistApplyShortFloat_short0 =
          intentHandlersMap.get(METHODS[1]);
        try{
          if(intentlistApplyShortFloat_short0.size() == 0){
            return targetApplyShortFloat_short0.n(argApplyShortFloat_short0, argApplyShortFloat_float1);
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointApplyShortFloat_short0 =
              new IntentJoinPointImpl();
            intentjoinpointApplyShortFloat_short0.init(
              intentlistApplyShortFloat_short0,
              fcComp,
              fcItf,
              targetApplyShortFloat_short0,
              METHODS[1],
              new Object[] { argApplyShortFloat_short0, argApplyShortFloat_float1 } );
            Object resultApplyShortFloat_short0 = intentjoinpointApplyShortFloat_short0.proceed();
            // A null result from the handlers becomes (short)0; a non-null result must be a Short,
            // since an Integer would fail the cast.
            return resultApplyShortFloat_short0 == null ? (short)0 : ((Short)resultApplyShortFloat_short0).shortValue();
          }
        } catch(Throwable throwableApplyShortFloat_short0) {
          if (throwableApplyShortFloat_short0 instanceof RuntimeException) {
            throw (RuntimeException)throwableApplyShortFloat_short0;
          } else {
            throw new TinfiRuntimeException(throwableApplyShortFloat_short0);
          }
        }
      } finally {
        // Releasing here still happens when the catch above has just rethrown or wrapped an
        // exception, because finally runs on both normal and exceptional exit.
        releaseContent(targetApplyShortFloat_short0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same sequence for n(char, double), keyed by METHODS[2].
   */
  @Override
  public char n(char argApplyCharDouble_char0, double argApplyCharDouble_double1) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetApplyCharDouble_char0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 2 is the n(char, double) overload in the static array.
        List intentlistApplyCharDouble_char0 =
          intentHandlersMap.get(METHODS[2]);
        try{
          if(intentlistApplyCharDouble_char0.size() == 0){
            return targetApplyCharDouble_char0.n(argApplyCharDouble_char0, argApplyCharDouble_double1);
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointApplyCharDouble_char0 =
              new IntentJoinPointImpl();
            intentjoinpointApplyCharDouble_char0.init(
              intentlistApplyCharDouble_char0,
              fcComp,
              fcItf,
              targetApplyCharDouble_char0,
              METHODS[2],
              new Object[] { argApplyCharDouble_char0, argApplyCharDouble_double1 } );
            Object resultApplyCharDouble_char0 = intentjoinpointApplyCharDouble_char0.proceed();
            // When the handler chain yields null, the char result defaults to a space character
            // rather than to the zero char.
            return resultApplyCharDouble_char0 == null ? ' ' : ((Character)resultApplyCharDouble_char0).charValue();
          }
        } catch(Throwable throwableApplyCharDouble_char0) {
          if (throwableApplyCharDouble_char0 instanceof RuntimeException) {
            throw (RuntimeException)throwableApplyCharDouble_char0;
          } else {
            throw new TinfiRuntimeException(throwableApplyCharDouble_char0);
          }
        }
      } finally {
        releaseContent(targetApplyCharDouble_char0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same sequence for n(byte, String), keyed by METHODS[3].
   */
  @Override
  public byte n(byte argApplyByteString_byte0, String argApplyByteString_String1) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetApplyByteString_byte0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 3 is the n(byte, String) overload.
        List intentlistApplyByteString_byte0 =
          intentHandlersMap.get(METHODS[3]);
        try{
          if(intentlistApplyByteString_byte0.size() == 0){
            return targetApplyByteString_byte0.n(argApplyByteString_byte0, argApplyByteString_String1);
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointApplyByteString_byte0 =
              new IntentJoinPointImpl();
            intentjoinpointApplyByteString_byte0.init(
              intentlistApplyByteString_byte0,
              fcComp,
              fcItf,
              targetApplyByteString_byte0,
              METHODS[3],
              new Object[] { argApplyByteString_byte0, argApplyByteString_String1 } );
            Object resultApplyByteString_byte0 = intentjoinpointApplyByteString_byte0.proceed();
            // A null result from the handlers becomes (byte)0; otherwise the value must be a Byte.
            return resultApplyByteString_byte0 == null ? (byte)0 : ((Byte)resultApplyByteString_byte0).byteValue();
          }
        } catch(Throwable throwableApplyByteString_byte0) {
          if (throwableApplyByteString_byte0 instanceof RuntimeException) {
            throw (RuntimeException)throwableApplyByteString_byte0;
          } else {
            throw new TinfiRuntimeException(throwableApplyByteString_byte0);
          }
        }
      } finally {
        releaseContent(targetApplyByteString_byte0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same sequence for n(String[], boolean), keyed by METHODS[4].
   */
  @Override
  public String[] n(String[] argApplyStringArrayBoolean_String0, boolean argApplyStringArrayBoolean_boolean1) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetApplyStringArrayBoolean_String0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 4 is the n(String[], boolean) overload, the first reference-returning n.
        List intentlistApplyStringArrayBoolean_String0 =
          intentHandlersMap.get(METHODS[4]);
        try{
          if(intentlistApplyStringArrayBoolean_String0.size() == 0){
            return targetApplyStringArrayBoolean_String0.n(argApplyStringArrayBoolean_String0, argApplyStringArrayBoolean_boolean1);
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointApplyStringArrayBoolean_String0 =
              new IntentJoinPointImpl();
            intentjoinpointApplyStringArrayBoolean_String0.init(
              intentlistApplyStringArrayBoolean_String0,
              fcComp,
              fcItf,
              targetApplyStringArrayBoolean_String0,
              METHODS[4],
              new Object[] { argApplyStringArrayBoolean_String0, argApplyStringArrayBoolean_boolean1 } );
            Object resultApplyStringArrayBoolean_String0 = intentjoinpointApplyStringArrayBoolean_String0.proceed();
            // No default is substituted here: a null result from the handlers is returned as null,
            // and any other type fails the cast.
            return (String[])resultApplyStringArrayBoolean_String0;
          }
        } catch(Throwable throwableApplyStringArrayBoolean_String0) {
          if (throwableApplyStringArrayBoolean_String0 instanceof RuntimeException) {
            throw (RuntimeException)throwableApplyStringArrayBoolean_String0;
          } else {
            throw new TinfiRuntimeException(throwableApplyStringArrayBoolean_String0);
          }
        }
      } finally {
        releaseContent(targetApplyStringArrayBoolean_String0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same sequence for n(boolean, String[]). It is declared after n(String[], boolean) but uses
   * METHODS[9], because the array order differs from the declaration order in this class.
   */
  @Override
  public boolean n(boolean argApplyBooleanStringArray_boolean0, String[] argApplyBooleanStringArray_String1) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetApplyBooleanStringArray_boolean0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 9 is the last of the n overloads in the static array.
        List intentlistApplyBooleanStringArray_boolean0 =
          intentHandlersMap.get(METHODS[9]);
        try{
          if(intentlistApplyBooleanStringArray_boolean0.size() == 0){
            return targetApplyBooleanStringArray_boolean0.n(argApplyBooleanStringArray_boolean0, argApplyBooleanStringArray_String1);
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointApplyBooleanStringArray_boolean0 =
              new IntentJoinPointImpl();
            intentjoinpointApplyBooleanStringArray_boolean0.init(
              intentlistApplyBooleanStringArray_boolean0,
              fcComp,
              fcItf,
              targetApplyBooleanStringArray_boolean0,
              METHODS[9],
              new Object[] { argApplyBooleanStringArray_boolean0, argApplyBooleanStringArray_String1 } );
            Object resultApplyBooleanStringArray_boolean0 = intentjoinpointApplyBooleanStringArray_boolean0.proceed();
            // A null result from the handlers becomes false; otherwise the value must be a
            // Boolean.
            return resultApplyBooleanStringArray_boolean0 == null ? false : ((Boolean)resultApplyBooleanStringArray_boolean0).booleanValue();
          }
        } catch(Throwable throwableApplyBooleanStringArray_boolean0) {
          if (throwableApplyBooleanStringArray_boolean0 instanceof RuntimeException) {
            throw (RuntimeException)throwableApplyBooleanStringArray_boolean0;
          } else {
            throw new TinfiRuntimeException(throwableApplyBooleanStringArray_boolean0);
          }
        }
      } finally {
        releaseContent(targetApplyBooleanStringArray_boolean0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same sequence for n(String, byte), keyed by METHODS[5].
   */
  @Override
  public String n(String argApplyStringByte_String0, byte argApplyStringByte_byte1) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetApplyStringByte_String0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 5 is the n(String, byte) overload.
        List intentlistApplyStringByte_String0 =
          intentHandlersMap.get(METHODS[5]);
        try{
          if(intentlistApplyStringByte_String0.size() == 0){
            return targetApplyStringByte_String0.n(argApplyStringByte_String0, argApplyStringByte_byte1);
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointApplyStringByte_String0 =
              new IntentJoinPointImpl();
            intentjoinpointApplyStringByte_String0.init(
              intentlistApplyStringByte_String0,
              fcComp,
              fcItf,
              targetApplyStringByte_String0,
              METHODS[5],
              new Object[] { argApplyStringByte_String0, argApplyStringByte_byte1 } );
            Object resultApplyStringByte_String0 = intentjoinpointApplyStringByte_String0.proceed();
            // Like the String[] case, a null result is returned as null with no default.
            return (String)resultApplyStringByte_String0;
          }
        } catch(Throwable throwableApplyStringByte_String0) {
          if (throwableApplyStringByte_String0 instanceof RuntimeException) {
            throw (RuntimeException)throwableApplyStringByte_String0;
          } else {
            throw new TinfiRuntimeException(throwableApplyStringByte_String0);
          }
        }
      } finally {
        releaseContent(targetApplyStringByte_String0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same sequence for n(double, char), keyed by METHODS[6].
   */
  @Override
  public double n(double argApplyDoubleChar_double0, char argApplyDoubleChar_char1) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetApplyDoubleChar_double0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 6 is the n(double, char) overload.
        List intentlistApplyDoubleChar_double0 =
          intentHandlersMap.get(METHODS[6]);
        try{
          if(intentlistApplyDoubleChar_double0.size() == 0){
            return targetApplyDoubleChar_double0.n(argApplyDoubleChar_double0, argApplyDoubleChar_char1);
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointApplyDoubleChar_double0 =
              new IntentJoinPointImpl();
            intentjoinpointApplyDoubleChar_double0.init(
              intentlistApplyDoubleChar_double0,
              fcComp,
              fcItf,
              targetApplyDoubleChar_double0,
              METHODS[6],
              new Object[] { argApplyDoubleChar_double0, argApplyDoubleChar_char1 } );
            Object resultApplyDoubleChar_double0 = intentjoinpointApplyDoubleChar_double0.proceed();
            // A null result from the handlers becomes 0.0; otherwise the value must be a Double.
            return resultApplyDoubleChar_double0 == null ? 0.0 : ((Double)resultApplyDoubleChar_double0).doubleValue();
          }
        } catch(Throwable throwableApplyDoubleChar_double0) {
          if (throwableApplyDoubleChar_double0 instanceof RuntimeException) {
            throw (RuntimeException)throwableApplyDoubleChar_double0;
          } else {
            throw new TinfiRuntimeException(throwableApplyDoubleChar_double0);
          }
        }
      } finally {
        releaseContent(targetApplyDoubleChar_double0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same sequence for n(float, short), keyed by METHODS[7].
   */
  @Override
  public float n(float argApplyFloatShort_float0, short argApplyFloatShort_short1) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetApplyFloatShort_float0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 7 is the n(float, short) overload.
        List intentlistApplyFloatShort_float0 =
          intentHandlersMap.get(METHODS[7]);
        try{
          if(intentlistApplyFloatShort_float0.size() == 0){
            return targetApplyFloatShort_float0.n(argApplyFloatShort_float0, argApplyFloatShort_short1);
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointApplyFloatShort_float0 =
              new IntentJoinPointImpl();
            intentjoinpointApplyFloatShort_float0.init(
              intentlistApplyFloatShort_float0,
              fcComp,
              fcItf,
              targetApplyFloatShort_float0,
              METHODS[7],
              new Object[] { argApplyFloatShort_float0, argApplyFloatShort_short1 } );
            Object resultApplyFloatShort_float0 = intentjoinpointApplyFloatShort_float0.proceed();
            // A null result from the handlers becomes 0.0 cast to float; otherwise the value must
            // be a Float, and a Double would fail the cast.
            return resultApplyFloatShort_float0 == null ? (float)0.0 : ((Float)resultApplyFloatShort_float0).floatValue();
          }
        } catch(Throwable throwableApplyFloatShort_float0) {
          if (throwableApplyFloatShort_float0 instanceof RuntimeException) {
            throw (RuntimeException)throwableApplyFloatShort_float0;
          } else {
            throw new TinfiRuntimeException(throwableApplyFloatShort_float0);
          }
        }
      } finally {
        releaseContent(targetApplyFloatShort_float0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same sequence for n(long, int), keyed by METHODS[8].
   */
  @Override
  public long n(long argApplyLongInt_long0, int argApplyLongInt_int1) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetApplyLongInt_long0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 8 is the n(long, int) overload.
        List intentlistApplyLongInt_long0 =
          intentHandlersMap.get(METHODS[8]);
        try{
          if(intentlistApplyLongInt_long0.size() == 0){
            return targetApplyLongInt_long0.n(argApplyLongInt_long0, argApplyLongInt_int1);
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointApplyLongInt_long0 =
              new IntentJoinPointImpl();
            intentjoinpointApplyLongInt_long0.init(
              intentlistApplyLongInt_long0,
              fcComp,
              fcItf,
              targetApplyLongInt_long0,
              METHODS[8],
              new Object[] { argApplyLongInt_long0, argApplyLongInt_int1 } );
            Object resultApplyLongInt_long0 = intentjoinpointApplyLongInt_long0.proceed();
            // A null result from the handlers becomes (long)0; otherwise the value must be a Long.
            return resultApplyLongInt_long0 == null ? (long)0 : ((Long)resultApplyLongInt_long0).longValue();
          }
        } catch(Throwable throwableApplyLongInt_long0) {
          if (throwableApplyLongInt_long0 instanceof RuntimeException) {
            throw (RuntimeException)throwableApplyLongInt_long0;
          } else {
            throw new TinfiRuntimeException(throwableApplyLongInt_long0);
          }
        }
      } finally {
        releaseContent(targetApplyLongInt_long0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * The m overloads return nothing but keep the full count, fetch, intercept, release and uncount
   * sequence. This one is keyed by METHODS[10], m(char).
   */
  @Override
  public void m(char argAcceptChar_char0) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetAcceptChar_char0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 10 is the first m overload in the static array.
        List intentlistAcceptChar_char0 =
          intentHandlersMap.get(METHODS[10]);
        try{
          if(intentlistAcceptChar_char0.size() == 0){
            targetAcceptChar_char0.m(argAcceptChar_char0);
            // The explicit return ends this path so that control does not reach the join-point
            // branch; the finally blocks still run afterwards.
            return;
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointAcceptChar_char0 =
              new IntentJoinPointImpl();
            intentjoinpointAcceptChar_char0.init(
              intentlistAcceptChar_char0,
              fcComp,
              fcItf,
              targetAcceptChar_char0,
              METHODS[10],
              new Object[] { argAcceptChar_char0 } );
            // m is void, so whatever proceed yields is not inspected, and handlers that return
            // null or any other value all end the same way.
            Object resultAcceptChar_char0 = intentjoinpointAcceptChar_char0.proceed();
            return;
          }
        } catch(Throwable throwableAcceptChar_char0) {
          if (throwableAcceptChar_char0 instanceof RuntimeException) {
            throw (RuntimeException)throwableAcceptChar_char0;
          } else {
            throw new TinfiRuntimeException(throwableAcceptChar_char0);
          }
        }
      } finally {
        releaseContent(targetAcceptChar_char0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same void sequence for m(short), keyed by METHODS[11].
   */
  @Override
  public void m(short argAcceptShort_short0) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetAcceptShort_short0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 11 is the m(short) overload.
        List intentlistAcceptShort_short0 =
          intentHandlersMap.get(METHODS[11]);
        try{
          if(intentlistAcceptShort_short0.size() == 0){
            targetAcceptShort_short0.m(argAcceptShort_short0);
            return;
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointAcceptShort_short0 =
              new IntentJoinPointImpl();
            intentjoinpointAcceptShort_short0.init(
              intentlistAcceptShort_short0,
              fcComp,
              fcItf,
              targetAcceptShort_short0,
              METHODS[11],
              new Object[] { argAcceptShort_short0 } );
            // The value from proceed is dropped, and only exceptions from the handler chain reach
            // the caller.
            Object resultAcceptShort_short0 = intentjoinpointAcceptShort_short0.proceed();
            return;
          }
        } catch(Throwable throwableAcceptShort_short0) {
          if (throwableAcceptShort_short0 instanceof RuntimeException) {
            throw (RuntimeException)throwableAcceptShort_short0;
          } else {
            throw new TinfiRuntimeException(throwableAcceptShort_short0);
          }
        }
      } finally {
        releaseContent(targetAcceptShort_short0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same void sequence for m(int), keyed by METHODS[12].
   */
  @Override
  public void m(int argAcceptInt_int0) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetAcceptInt_int0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 12 is the m(int) overload.
        List intentlistAcceptInt_int0 =
          intentHandlersMap.get(METHODS[12]);
        try{
          if(intentlistAcceptInt_int0.size() == 0){
            targetAcceptInt_int0.m(argAcceptInt_int0);
            return;
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointAcceptInt_int0 =
              new IntentJoinPointImpl();
            intentjoinpointAcceptInt_int0.init(
              intentlistAcceptInt_int0,
              fcComp,
              fcItf,
              targetAcceptInt_int0,
              METHODS[12],
              new Object[] { argAcceptInt_int0 } );
            Object resultAcceptInt_int0 = intentjoinpointAcceptInt_int0.proceed();
            return;
          }
        } catch(Throwable throwableAcceptInt_int0) {
          // Exceptions from a direct target call and from the handler chain go through this same
          // mapping, so which branch ran does not change the exception type the caller sees.
          if (throwableAcceptInt_int0 instanceof RuntimeException) {
            throw (RuntimeException)throwableAcceptInt_int0;
          } else {
            throw new TinfiRuntimeException(throwableAcceptInt_int0);
          }
        }
      } finally {
        releaseContent(targetAcceptInt_int0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same void sequence for m(byte), keyed by METHODS[13].
   */
  @Override
  public void m(byte argAcceptByte_byte0) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetAcceptByte_byte0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 13 is the m(byte) overload.
        List intentlistAcceptByte_byte0 =
          intentHandlersMap.get(METHODS[13]);
        try{
          if(intentlistAcceptByte_byte0.size() == 0){
            targetAcceptByte_byte0.m(argAcceptByte_byte0);
            return;
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointAcceptByte_byte0 =
              new IntentJoinPointImpl();
            intentjoinpointAcceptByte_byte0.init(
              intentlistAcceptByte_byte0,
              fcComp,
              fcItf,
              targetAcceptByte_byte0,
              METHODS[13],
              new Object[] { argAcceptByte_byte0 } );
            Object resultAcceptByte_byte0 = intentjoinpointAcceptByte_byte0.proceed();
            return;
          }
        } catch(Throwable throwableAcceptByte_byte0) {
          if (throwableAcceptByte_byte0 instanceof RuntimeException) {
            throw (RuntimeException)throwableAcceptByte_byte0;
          } else {
            throw new TinfiRuntimeException(throwableAcceptByte_byte0);
          }
        }
      } finally {
        releaseContent(targetAcceptByte_byte0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same void sequence for m(boolean), keyed by METHODS[14].
   */
  @Override
  public void m(boolean argAcceptBoolean_boolean0) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetAcceptBoolean_boolean0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 14 is the m(boolean) overload.
        List intentlistAcceptBoolean_boolean0 =
          intentHandlersMap.get(METHODS[14]);
        try{
          if(intentlistAcceptBoolean_boolean0.size() == 0){
            targetAcceptBoolean_boolean0.m(argAcceptBoolean_boolean0);
            return;
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointAcceptBoolean_boolean0 =
              new IntentJoinPointImpl();
            intentjoinpointAcceptBoolean_boolean0.init(
              intentlistAcceptBoolean_boolean0,
              fcComp,
              fcItf,
              targetAcceptBoolean_boolean0,
              METHODS[14],
              new Object[] { argAcceptBoolean_boolean0 } );
            Object resultAcceptBoolean_boolean0 = intentjoinpointAcceptBoolean_boolean0.proceed();
            return;
          }
        } catch(Throwable throwableAcceptBoolean_boolean0) {
          if (throwableAcceptBoolean_boolean0 instanceof RuntimeException) {
            throw (RuntimeException)throwableAcceptBoolean_boolean0;
          } else {
            throw new TinfiRuntimeException(throwableAcceptBoolean_boolean0);
          }
        }
      } finally {
        releaseContent(targetAcceptBoolean_boolean0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same void sequence for m(String[]), keyed by METHODS[15].
   */
  @Override
  public void m(String[] argAcceptStringArray_String0) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetAcceptStringArray_String0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 15 is the m(String[]) overload, distinct from m(String) at index 16 because
        // getMethod matched the array type.
        List intentlistAcceptStringArray_String0 =
          intentHandlersMap.get(METHODS[15]);
        try{
          if(intentlistAcceptStringArray_String0.size() == 0){
            targetAcceptStringArray_String0.m(argAcceptStringArray_String0);
            return;
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointAcceptStringArray_String0 =
              new IntentJoinPointImpl();
            intentjoinpointAcceptStringArray_String0.init(
              intentlistAcceptStringArray_String0,
              fcComp,
              fcItf,
              targetAcceptStringArray_String0,
              METHODS[15],
              new Object[] { argAcceptStringArray_String0 } );
            Object resultAcceptStringArray_String0 = intentjoinpointAcceptStringArray_String0.proceed();
            return;
          }
        } catch(Throwable throwableAcceptStringArray_String0) {
          if (throwableAcceptStringArray_String0 instanceof RuntimeException) {
            throw (RuntimeException)throwableAcceptStringArray_String0;
          } else {
            throw new TinfiRuntimeException(throwableAcceptStringArray_String0);
          }
        }
      } finally {
        releaseContent(targetAcceptStringArray_String0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same void sequence for m(String), keyed by METHODS[16].
   */
  @Override
  public void m(String argAcceptString_String0) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetAcceptString_String0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 16 is the m(String) overload.
        List intentlistAcceptString_String0 =
          intentHandlersMap.get(METHODS[16]);
        try{
          if(intentlistAcceptString_String0.size() == 0){
            targetAcceptString_String0.m(argAcceptString_String0);
            return;
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointAcceptString_String0 =
              new IntentJoinPointImpl();
            intentjoinpointAcceptString_String0.init(
              intentlistAcceptString_String0,
              fcComp,
              fcItf,
              targetAcceptString_String0,
              METHODS[16],
              new Object[] { argAcceptString_String0 } );
            Object resultAcceptString_String0 = intentjoinpointAcceptString_String0.proceed();
            return;
          }
        } catch(Throwable throwableAcceptString_String0) {
          if (throwableAcceptString_String0 instanceof RuntimeException) {
            throw (RuntimeException)throwableAcceptString_String0;
          } else {
            throw new TinfiRuntimeException(throwableAcceptString_String0);
          }
        }
      } finally {
        releaseContent(targetAcceptString_String0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same void sequence for m(double), keyed by METHODS[17].
   */
  @Override
  public void m(double argAcceptDouble_double0) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetAcceptDouble_double0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 17 is the m(double) overload.
        List intentlistAcceptDouble_double0 =
          intentHandlersMap.get(METHODS[17]);
        try{
          if(intentlistAcceptDouble_double0.size() == 0){
            targetAcceptDouble_double0.m(argAcceptDouble_double0);
            return;
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointAcceptDouble_double0 =
              new IntentJoinPointImpl();
            intentjoinpointAcceptDouble_double0.init(
              intentlistAcceptDouble_double0,
              fcComp,
              fcItf,
              targetAcceptDouble_double0,
              METHODS[17],
              new Object[] { argAcceptDouble_double0 } );
            Object resultAcceptDouble_double0 = intentjoinpointAcceptDouble_double0.proceed();
            return;
          }
        } catch(Throwable throwableAcceptDouble_double0) {
          if (throwableAcceptDouble_double0 instanceof RuntimeException) {
            throw (RuntimeException)throwableAcceptDouble_double0;
          } else {
            throw new TinfiRuntimeException(throwableAcceptDouble_double0);
          }
        }
      } finally {
        releaseContent(targetAcceptDouble_double0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same void sequence for m(float), keyed by METHODS[18].
   */
  @Override
  public void m(float argAcceptFloat_float0) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetAcceptFloat_float0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 18 is the m(float) overload.
        List intentlistAcceptFloat_float0 =
          intentHandlersMap.get(METHODS[18]);
        try{
          if(intentlistAcceptFloat_float0.size() == 0){
            targetAcceptFloat_float0.m(argAcceptFloat_float0);
            return;
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointAcceptFloat_float0 =
              new IntentJoinPointImpl();
            intentjoinpointAcceptFloat_float0.init(
              intentlistAcceptFloat_float0,
              fcComp,
              fcItf,
              targetAcceptFloat_float0,
              METHODS[18],
              new Object[] { argAcceptFloat_float0 } );
            Object resultAcceptFloat_float0 = intentjoinpointAcceptFloat_float0.proceed();
            return;
          }
        } catch(Throwable throwableAcceptFloat_float0) {
          if (throwableAcceptFloat_float0 instanceof RuntimeException) {
            throw (RuntimeException)throwableAcceptFloat_float0;
          } else {
            throw new TinfiRuntimeException(throwableAcceptFloat_float0);
          }
        }
      } finally {
        releaseContent(targetAcceptFloat_float0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same void sequence for m(long), keyed by METHODS[19], the last entry in the static array.
   */
  @Override
  public void m(long argAcceptLong_long0) {
    synchronized (_lc){
      if (_lc.fcState == 2) {
        _lc.fcInvocationCounter++;
      } else {
        _lc.incrementFcInvocationCounter();
      }
    }
    try {
      I targetAcceptLong_long0 =
        ((I)setRequestContextAndGet("server", I.class, this));
      try {
        // Index 19 is the last slot of METHODS, so METHODS has to hold exactly these twenty
        // entries for this lookup to stay in range.
        List intentlistAcceptLong_long0 =
          intentHandlersMap.get(METHODS[19]);
        try{
          if(intentlistAcceptLong_long0.size() == 0){
            targetAcceptLong_long0.m(argAcceptLong_long0);
            return;
          } else {
            Interface fcItf = getFcItf();
            IntentJoinPointImpl intentjoinpointAcceptLong_long0 =
              new IntentJoinPointImpl();
            intentjoinpointAcceptLong_long0.init(
              intentlistAcceptLong_long0,
              fcComp,
              fcItf,
              targetAcceptLong_long0,
              METHODS[19],
              new Object[] { argAcceptLong_long0 } );
            Object resultAcceptLong_long0 = intentjoinpointAcceptLong_long0.proceed();
            return;
          }
        } catch(Throwable throwableAcceptLong_long0) {
          if (throwableAcceptLong_long0 instanceof RuntimeException) {
            throw (RuntimeException)throwableAcceptLong_long0;
          } else {
            throw new TinfiRuntimeException(throwableAcceptLong_long0);
          }
        }
      } finally {
        releaseContent(targetAcceptLong_long0, false);
      }
    } finally {
      synchronized (_lc){
        if (! (_lc.fcState == 2)) {
          _lc.decrementFcInvocationCounter();
        } else {
          _lc.fcInvocationCounter--;
        }
      }
    }
  }

  // --------------------------------------------------------------------------
  // Implementation specific to Interceptor
  // --------------------------------------------------------------------------

  @Override
  public void initFcController(InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException {
    // The superclass is initialized first, before _lc or the handler map is touched.
    super.initFcController(ic);

    // The lifecycle controller is looked up by the name "lifecycle-controller" in the
    // initialization context, and the result may be the controller itself or an interceptor
    // wrapping it.
    Object itf = ic.getInterface("lifecycle-controller");

    // unwrap interceptors until the lifecycle controller implementation is reached
    if (! (itf instanceof SCALifeCycleControllerImpl) ) {
      // Each pass replaces itf with the delegate of the current interceptor, peeling off nested
      // interceptors one at a time until something that is not an Interceptor is reached.
      while (itf instanceof Interceptor) {
        itf = ((Interceptor)itf).getFcItfDelegate();
      }
    }

    _lc = (SCALifeCycleControllerImpl)itf;
    // The handler map is filled from the shared METHODS array only after _lc is set, so both are
    // ready before the first call.
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone() {
    // The clone shares this instance's delegate, so both forward to the same object.
    Object itf = getFcItfDelegate();
    IInterceptorSCALCb56bb98SCACCIntent itfi = new IInterceptorSCALCb56bb98SCACCIntent(itf);

    // initFcClone receives the new instance before its _lc and handler map are set.
    initFcClone(itfi);

    // Both instances count calls on the same controller object, so their calls share one counter
    // and one lock.
    itfi._lc = _lc;
    // The clone gets its own call to initIntentHandlersMap over the same Method objects, instead
    // of reusing this instance's map.
    itfi.initIntentHandlersMap(METHODS);

    return itfi;
  }
}
