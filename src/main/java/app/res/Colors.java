/*
 * Holds sixteen int identifiers with 0x7f05 in the upper 16 bits as non-final static fields,
 * ascending from colorLowerA to colorLowerP.
 */
package app.res;

public abstract class Colors {
  public static int colorLowerA = 0x7f050066;
  public static int colorLowerB = 0x7f050082;
  public static int colorLowerC = 0x7f050086;
  public static int colorLowerD = 0x7f050087;
  public static int colorLowerE = 0x7f050088;
  public static int colorLowerF = 0x7f050089;
  /**
   * colorLowerG through colorLowerK run consecutively from 0x7f0502cf to 0x7f0502d3, then
   * colorLowerL jumps to 0x7f0502d8.
   */
  public static int colorLowerG = 0x7f0502cf;
  public static int colorLowerH = 0x7f0502d0;
  public static int colorLowerI = 0x7f0502d1;
  public static int colorLowerJ = 0x7f0502d2;
  public static int colorLowerK = 0x7f0502d3;
  public static int colorLowerL = 0x7f0502d8;
  public static int colorLowerM = 0x7f0502f1;
  public static int colorLowerN = 0x7f05030c;
  public static int colorLowerO = 0x7f05030d;
  public static int colorLowerP = 0x7f050310;
}
