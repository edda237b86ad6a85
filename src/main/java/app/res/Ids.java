/*
 * Holds 33 int identifiers sharing the 0x7f0b prefix as non-final static fields of an abstract
 * class. Every idUpper value lies above every idLower value: the upper-case fields start at
 * 0x7f0b00fe, while the lower-case ones end at 0x7f0b00fb. Within each case the values ascend by
 * letter, so name order and value order agree.
 */
package app.res;

public abstract class Ids {
  public static int idUpperA = 0x7f0b00fe;
  public static int idUpperB = 0x7f0b0100;
  public static int idUpperC = 0x7f0b0101;
  public static int idUpperD = 0x7f0b0107;
  public static int idUpperE = 0x7f0b0108;
  public static int idUpperF = 0x7f0b0109;
  public static int idUpperG = 0x7f0b010a;
  /**
   * idLowerA through idLowerL stay between 0x7f0b006a and 0x7f0b0078, then idLowerM jumps to
   * 0x7f0b00e1, so neighbouring names can be far apart.
   */
  public static int idLowerA = 0x7f0b006a;
  public static int idLowerB = 0x7f0b006b;
  public static int idLowerC = 0x7f0b006e;
  public static int idLowerD = 0x7f0b006f;
  public static int idLowerE = 0x7f0b0071;
  public static int idLowerF = 0x7f0b0072;
  public static int idLowerG = 0x7f0b0073;
  public static int idLowerH = 0x7f0b0074;
  public static int idLowerI = 0x7f0b0075;
  public static int idLowerJ = 0x7f0b0076;
  public static int idLowerK = 0x7f0b0077;
  public static int idLowerL = 0x7f0b0078;
  public static int idLowerM = 0x7f0b00e1;
  public static int idLowerN = 0x7f0b00e2;
  public static int idLowerO = 0x7f0b00e3;
  public static int idLowerP = 0x7f0b00e5;
  public static int idLowerQ = 0x7f0b00e6;
  public static int idLowerR = 0x7f0b00e7;
  public static int idLowerS = 0x7f0b00e8;
  public static int idLowerT = 0x7f0b00f1;
  public static int idLowerU = 0x7f0b00f2;
  public static int idLowerV = 0x7f0b00f3;
  public static int idLowerW = 0x7f0b00f5;
  public static int idLowerX = 0x7f0b00f7;
  public static int idLowerY = 0x7f0b00fa;
  public static int idLowerZ = 0x7f0b00fb;
}
