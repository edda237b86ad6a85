/*
 * Holds a single int identifier, 0x7f0f0000, as a non-final static field.
 */
package app.res;

public abstract class Raws {
  public static int rawLowerA = 0x7f0f0000;
}
