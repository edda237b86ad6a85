/*
 * Holds thirteen int identifiers sharing the 0x7f07 prefix as non-final static fields, strictly
 * ascending from dimenLowerA to dimenLowerM.
 */
package app.res;

public abstract class Dimens {
  public static int dimenLowerA = 0x7f070168;
  public static int dimenLowerB = 0x7f0701c7;
  public static int dimenLowerC = 0x7f07020a;
  public static int dimenLowerD = 0x7f070226;
  public static int dimenLowerE = 0x7f070228;
  /**
   * dimenLowerF to dimenLowerH are consecutive, 0x7f070232 to 0x7f070234, while most neighbours
   * lie further apart.
   */
  public static int dimenLowerF = 0x7f070232;
  public static int dimenLowerG = 0x7f070233;
  public static int dimenLowerH = 0x7f070234;
  public static int dimenLowerI = 0x7f07023d;
  public static int dimenLowerJ = 0x7f07023e;
  public static int dimenLowerK = 0x7f070240;
  public static int dimenLowerL = 0x7f070246;
  public static int dimenLowerM = 0x7f070256;
}
