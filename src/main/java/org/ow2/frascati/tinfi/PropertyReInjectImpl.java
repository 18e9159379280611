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
   * Injected through this setter; getValue returns null until it has run.
   */
  @org.oasisopen.sca.annotation.Property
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
