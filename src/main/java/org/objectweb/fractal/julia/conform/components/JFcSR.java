/*
 * Service reference typed on J that also implements J; getService returns this reference itself.
 */
package org.objectweb.fractal.julia.conform.components;

import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

public class JFcSR
  extends ServiceReferenceImpl<J>
  implements J {

  public JFcSR(Class<J> bi, J jfcoutitf) {
    super(bi, jfcoutitf);
  }

  @Override
  public J getService() {
    return this;
  }

}
