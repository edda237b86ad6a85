/*
 * Holds four consecutive int identifiers, 0x7f01003b through 0x7f01003e, as non-final static
 * fields.
 */
package app.res;

public abstract class Attributes {
  public static int attrLowerA = 0x7f01003b;
  public static int attrLowerB = 0x7f01003c;
  public static int attrLowerC = 0x7f01003d;
  public static int attrLowerD = 0x7f01003e;
}
