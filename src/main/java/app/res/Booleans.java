/*
 * Holds three int identifiers sharing the 0x7f09 prefix, as non-final static fields.
 */
package app.res;

public abstract class Booleans {
  public static int boolLowerA = 0x7f090002;
  public static int boolLowerB = 0x7f090026;
  public static int boolLowerC = 0x7f090033;
}
