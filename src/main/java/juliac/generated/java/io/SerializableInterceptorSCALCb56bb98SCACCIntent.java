/*
 * Intercepts calls on a Serializable interface. At initialization it locates the lifecycle
 * controller implementation and builds the intent handler map over its method array, which is
 * empty since Serializable declares no methods. clone copies the delegate and the lifecycle
 * controller into a new interceptor and builds a separate handler map for it.
 */
package juliac.generated.java.io;

import java.io.Serializable;
import java.lang.reflect.Method;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;

/**
 * Interceptor for the {@link Serializable} interface that keeps a reference to the
 * component's SCA lifecycle controller.
 */
public class SerializableInterceptorSCALCb56bb98SCACCIntent
  extends TinfiComponentInterceptor<Serializable>
  implements Interceptor, Serializable
{
  private static final long serialVersionUID = 1L;

  /** Serializable has no methods. */
  private static Method[] METHODS = new Method[0];

  public SerializableInterceptorSCALCb56bb98SCACCIntent(){}
  private SerializableInterceptorSCALCb56bb98SCACCIntent(Object delegate) { setFcItfDelegate(delegate); }

  private SCALifeCycleControllerImpl lifeCycleController;

  @Override
  public void initFcController(
    final InitializationContext ic
  ) throws org.objectweb.fractal.api.factory.InstantiationException {
    super.initFcController(ic);
    Object _impl = ic.getInterface("lifecycle-controller");
    // unwrap interceptors until the lifecycle controller implementation is reached
    if (!(_impl instanceof SCALifeCycleControllerImpl)) {
      // Without this unwrapping, a lifecycle controller handed out wrapped in interceptors would
      // fail the cast below with a ClassCastException.
      while (_impl instanceof Interceptor)
           _impl = ((Interceptor)_impl).getFcItfDelegate();
    }
    lifeCycleController = (SCALifeCycleControllerImpl)_impl;
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone() {
    final SerializableInterceptorSCALCb56bb98SCACCIntent _res =
      new SerializableInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
    initFcClone(_res);
    _res.lifeCycleController=lifeCycleController;
    // The clone gets its own handler map instead of sharing the original's.
    _res.initIntentHandlersMap(METHODS);
    return _res;
  }
}
