package org.objectweb.fractal.julia.conform.components;

/**
 * A business interface with a method for each primitive type, String and String[].
 */
public interface I {

  void m(boolean v);

  void m(byte v);

  void m(char v);

  void m(short v);

  void m(int v);

  void m(long v);

  void m(float v);

  void m(double v);

  void m(String v);

  void m(String[] v);

  boolean n(boolean v, String[] w);

  byte n(byte v, String w);

  char n(char v, double w);

  short n(short v, float w);

  int n(int v, long w);

  long n(long v, int w);

  float n(float v, short w);

  double n(double v, char w);

  String n(String v, byte w);

  String[] n(String[] v, boolean w);
}
