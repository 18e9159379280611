package org.ow2.frascati.tinfi;

import org.oasisopen.sca.annotation.Scope;

@Scope("CONVERSATION")
public class PropertyReInjectImpl implements PropertyReInjectItf
{

  private String prop;

  @Override
  public String getValue()
  {
    return prop;
  }

  /**
   * Injected through this setter; getValue returns null until it has run. Not required, since
   * the component runs without it.
   */
  @org.oasisopen.sca.annotation.Property(required = false)
  public void setProp(
    final String p)
  {
    this.prop = p;
  }

  @Override
  public void end()
  {
  }

}
