/*
 * Holds 60 int identifiers sharing the 0x7f11 prefix as non-final static fields of an abstract
 * class. Sorted by value, the plain lower-case names come first, then the plain upper-case names,
 * then the lower-case 0-suffixed names, each ascending by letter; this class has no upper-case
 * 0-suffixed fields. Reads see the current field value at run time rather than an inlined
 * constant.
 */
package app.res;

public abstract class Menus {
  /**
   * menuUpperA at 0x7f1100a0 sits just above menuLowerZ at 0x7f11009f, the largest plain
   * lower-case value.
   */
  public static int menuUpperA = 0x7f1100a0;
  public static int menuUpperB = 0x7f1100a1;
  public static int menuUpperC = 0x7f1100a2;
  public static int menuUpperD = 0x7f1100a3;
  public static int menuUpperE = 0x7f1100a4;
  public static int menuUpperF = 0x7f1100a7;
  public static int menuUpperG = 0x7f1100a8;
  public static int menuUpperH = 0x7f1100a9;
  public static int menuUpperI = 0x7f1100ac;
  public static int menuUpperJ = 0x7f1100ae;
  public static int menuUpperK = 0x7f1100af;
  public static int menuUpperL = 0x7f1100b0;
  public static int menuUpperM = 0x7f1100b1;
  public static int menuUpperN = 0x7f1100b2;
  public static int menuUpperO = 0x7f1100b3;
  public static int menuUpperP = 0x7f1100b4;
  public static int menuUpperQ = 0x7f1100b5;
  public static int menuUpperR = 0x7f1100b6;
  public static int menuUpperS = 0x7f1100b7;
  public static int menuUpperT = 0x7f1100b8;
  public static int menuUpperU = 0x7f1100b9;
  public static int menuUpperV = 0x7f1100ba;
  public static int menuUpperW = 0x7f1100bc;
  public static int menuUpperX = 0x7f1100be;
  public static int menuUpperY = 0x7f1100c2;
  public static int menuUpperZ = 0x7f1100c3;
  public static int menuLowerA = 0x7f110045;
  /**
   * menuLowerA0 at 0x7f1100c4 is one above menuUpperZ at 0x7f1100c3, so the 0-suffixed fields
   * follow all plain ones.
   */
  public static int menuLowerA0 = 0x7f1100c4;
  public static int menuLowerB = 0x7f110046;
  public static int menuLowerB0 = 0x7f1100c5;
  public static int menuLowerC = 0x7f110047;
  public static int menuLowerC0 = 0x7f1100c6;
  public static int menuLowerD = 0x7f110048;
  public static int menuLowerD0 = 0x7f1100c7;
  public static int menuLowerE = 0x7f110056;
  public static int menuLowerE0 = 0x7f1100c8;
  public static int menuLowerF = 0x7f110057;
  public static int menuLowerF0 = 0x7f1100c9;
  public static int menuLowerG = 0x7f110058;
  public static int menuLowerG0 = 0x7f1100d9;
  public static int menuLowerH = 0x7f110059;
  /**
   * menuLowerH0 at 0x7f110180 jumps far past menuLowerG0 at 0x7f1100d9, the widest gap between
   * neighbouring 0-suffixed fields.
   */
  public static int menuLowerH0 = 0x7f110180;
  /**
   * From menuLowerI on, lower-case fields have no 0-suffixed partner.
   */
  public static int menuLowerI = 0x7f110064;
  public static int menuLowerJ = 0x7f110065;
  public static int menuLowerK = 0x7f11006d;
  public static int menuLowerL = 0x7f110070;
  public static int menuLowerM = 0x7f110082;
  public static int menuLowerN = 0x7f110083;
  public static int menuLowerO = 0x7f110084;
  public static int menuLowerP = 0x7f110085;
  public static int menuLowerQ = 0x7f110086;
  public static int menuLowerR = 0x7f11008c;
  public static int menuLowerS = 0x7f11008d;
  public static int menuLowerT = 0x7f11008e;
  public static int menuLowerU = 0x7f110090;
  public static int menuLowerV = 0x7f110091;
  public static int menuLowerW = 0x7f110092;
  public static int menuLowerX = 0x7f110095;
  public static int menuLowerY = 0x7f110096;
  public static int menuLowerZ = 0x7f11009f;
}
