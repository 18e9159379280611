/*
 * Wraps a Serializable server interface as a component interface; both constructors only defer to
 * TinfiComponentInterface, and the class implements Serializable itself, so the interface object
 * is also of the type it serves.
 */
package juliac.generated.java.io;

import java.io.Serializable;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

/**
 * The component interface for the {@link Serializable} server interface.
 */
public class SerializableFcInItf extends TinfiComponentInterface<Serializable> implements Serializable {

  private static final long serialVersionUID = 1L;

  public SerializableFcInItf() {}

  public SerializableFcInItf(
    Component owner, String name, Type type,
    boolean isInternal, Object impl
  ) {
    super(owner, name, type, isInternal, impl);
  }

}
