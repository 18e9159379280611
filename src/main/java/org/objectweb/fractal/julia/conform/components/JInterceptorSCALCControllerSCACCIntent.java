/*
 * Interceptor for J with no intercepted methods. At initialization it resolves the component's
 * SCALifeCycleControllerImpl from the context entry named lifecycle-controller, unwrapping
 * interceptors when needed. Clones copy the resolved reference instead of resolving it again.
 */
package org.objectweb.fractal.julia.conform.components;

import java.lang.reflect.Method;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;

/**
 * Interceptor for the {@link J} interface that keeps a reference to the
 * component's SCA lifecycle controller.
 */
public class JInterceptorSCALCControllerSCACCIntent
  extends TinfiComponentInterceptor<J>
  implements Interceptor, J
{
  /**
   * Empty, so initIntentHandlersMap receives no methods to key handlers by.
   */
  private static Method[] METHODS = new Method[0];

  public JInterceptorSCALCControllerSCACCIntent(){}
  private JInterceptorSCALCControllerSCACCIntent(Object delegate) { setFcItfDelegate(delegate); }

  private SCALifeCycleControllerImpl lifeCycleController;

  @Override
  public void initFcController(
    final InitializationContext ic
  ) throws org.objectweb.fractal.api.factory.InstantiationException {
    super.initFcController(ic);
    Object _impl = ic.getInterface("lifecycle-controller");
    // unwrap interceptors until the lifecycle controller implementation is reached
    if (!(_impl instanceof SCALifeCycleControllerImpl)) {
      // If the context holds an interceptor whose delegate is the controller implementation, one
      // step reaches it. A final value that is neither ends the loop, and the cast below fails
      // unless it is null.
      while (_impl instanceof Interceptor)
           _impl = ((Interceptor)_impl).getFcItfDelegate();
    }
    lifeCycleController = (SCALifeCycleControllerImpl)_impl;
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone() {
    final JInterceptorSCALCControllerSCACCIntent _res =
      new JInterceptorSCALCControllerSCACCIntent(getFcItfDelegate());
    initFcClone(_res);
    _res.lifeCycleController=lifeCycleController;
    _res.initIntentHandlersMap(METHODS);
    return _res;
  }
}
