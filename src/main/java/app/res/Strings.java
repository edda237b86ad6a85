/*
 * Holds 99 int identifiers with 0x7f06 in the upper 16 bits as non-final static fields of an
 * abstract class with no methods. Sorted by value, the plain lower-case names come first, then the
 * plain upper-case names, then the lower-case 0-suffixed names, then the upper-case 0-suffixed
 * names, each ascending by letter. Upper-case letters V to Z and every lower-case letter have a
 * plain field; only upper-case A to U and all lower-case letters have a 0-suffixed one. Being
 * non-final, the fields cannot be switch case labels.
 */
package app.res;

public abstract class Strings {
  /**
   * stringUpperA is 0x7f0600e9 and its partner stringUpperA0 is 0x7f0602ea, roughly 0x200 apart,
   * so paired names are not close in value.
   */
  public static int stringUpperA = 0x7f0600e9;
  /**
   * stringUpperA0 at 0x7f0602ea is one above stringLowerZ0 at 0x7f0602e9, where the upper-case
   * 0-suffixed group begins.
   */
  public static int stringUpperA0 = 0x7f0602ea;
  public static int stringUpperB = 0x7f0600f8;
  public static int stringUpperB0 = 0x7f0602eb;
  public static int stringUpperC = 0x7f06011b;
  public static int stringUpperC0 = 0x7f0602f6;
  public static int stringUpperD = 0x7f06011d;
  public static int stringUpperD0 = 0x7f0602f8;
  public static int stringUpperE = 0x7f06011f;
  public static int stringUpperE0 = 0x7f0602fd;
  public static int stringUpperF = 0x7f060120;
  public static int stringUpperF0 = 0x7f060302;
  public static int stringUpperG = 0x7f06017d;
  public static int stringUpperG0 = 0x7f060308;
  public static int stringUpperH = 0x7f0601e6;
  public static int stringUpperH0 = 0x7f06030b;
  public static int stringUpperI = 0x7f0601f8;
  public static int stringUpperI0 = 0x7f06030d;
  public static int stringUpperJ = 0x7f0601fa;
  public static int stringUpperJ0 = 0x7f060311;
  public static int stringUpperK = 0x7f060202;
  public static int stringUpperK0 = 0x7f060312;
  public static int stringUpperL = 0x7f060203;
  public static int stringUpperL0 = 0x7f060313;
  public static int stringUpperM = 0x7f060206;
  public static int stringUpperM0 = 0x7f060314;
  public static int stringUpperN = 0x7f060209;
  public static int stringUpperN0 = 0x7f060315;
  public static int stringUpperO = 0x7f06024d;
  public static int stringUpperO0 = 0x7f060317;
  public static int stringUpperP = 0x7f06024e;
  public static int stringUpperP0 = 0x7f06031d;
  public static int stringUpperQ = 0x7f06024f;
  public static int stringUpperQ0 = 0x7f060324;
  public static int stringUpperR = 0x7f060255;
  public static int stringUpperR0 = 0x7f060325;
  public static int stringUpperS = 0x7f060258;
  public static int stringUpperS0 = 0x7f060326;
  public static int stringUpperT = 0x7f06025d;
  public static int stringUpperT0 = 0x7f060327;
  public static int stringUpperU = 0x7f06025e;
  public static int stringUpperU0 = 0x7f06032c;
  /**
   * From stringUpperV onward no 0-suffixed partner is declared, and stringUpperV through
   * stringUpperZ run consecutively from 0x7f06025f to 0x7f060263.
   */
  public static int stringUpperV = 0x7f06025f;
  public static int stringUpperW = 0x7f060260;
  public static int stringUpperX = 0x7f060261;
  public static int stringUpperY = 0x7f060262;
  public static int stringUpperZ = 0x7f060263;
  /**
   * stringLowerA at 0x7f060083 is the smallest value here, and stringLowerA0 at 0x7f060264 is one
   * above stringUpperZ at 0x7f060263.
   */
  public static int stringLowerA = 0x7f060083;
  public static int stringLowerA0 = 0x7f060264;
  public static int stringLowerB = 0x7f060084;
  public static int stringLowerB0 = 0x7f060265;
  public static int stringLowerC = 0x7f060085;
  public static int stringLowerC0 = 0x7f060266;
  public static int stringLowerD = 0x7f06008a;
  public static int stringLowerD0 = 0x7f06026a;
  public static int stringLowerE = 0x7f06008b;
  public static int stringLowerE0 = 0x7f06026b;
  public static int stringLowerF = 0x7f06008d;
  public static int stringLowerF0 = 0x7f060272;
  public static int stringLowerG = 0x7f06008e;
  public static int stringLowerG0 = 0x7f060273;
  public static int stringLowerH = 0x7f060092;
  public static int stringLowerH0 = 0x7f060275;
  public static int stringLowerI = 0x7f060096;
  public static int stringLowerI0 = 0x7f06027a;
  public static int stringLowerJ = 0x7f060097;
  public static int stringLowerJ0 = 0x7f06027b;
  public static int stringLowerK = 0x7f06009c;
  public static int stringLowerK0 = 0x7f06029b;
  public static int stringLowerL = 0x7f0600a2;
  public static int stringLowerL0 = 0x7f06029c;
  public static int stringLowerM = 0x7f0600ab;
  public static int stringLowerM0 = 0x7f06029e;
  public static int stringLowerN = 0x7f0600ac;
  public static int stringLowerN0 = 0x7f0602a2;
  public static int stringLowerO = 0x7f0600af;
  public static int stringLowerO0 = 0x7f0602a3;
  public static int stringLowerP = 0x7f0600b1;
  public static int stringLowerP0 = 0x7f0602a4;
  public static int stringLowerQ = 0x7f0600b2;
  /**
   * stringLowerQ0 through stringLowerV0 are consecutive, 0x7f0602af to 0x7f0602b4, but
   * stringLowerW0 jumps to 0x7f0602ca.
   */
  public static int stringLowerQ0 = 0x7f0602af;
  public static int stringLowerR = 0x7f0600da;
  public static int stringLowerR0 = 0x7f0602b0;
  public static int stringLowerS = 0x7f0600db;
  public static int stringLowerS0 = 0x7f0602b1;
  public static int stringLowerT = 0x7f0600dc;
  public static int stringLowerT0 = 0x7f0602b2;
  public static int stringLowerU = 0x7f0600dd;
  public static int stringLowerU0 = 0x7f0602b3;
  public static int stringLowerV = 0x7f0600de;
  public static int stringLowerV0 = 0x7f0602b4;
  public static int stringLowerW = 0x7f0600df;
  public static int stringLowerW0 = 0x7f0602ca;
  public static int stringLowerX = 0x7f0600e0;
  public static int stringLowerX0 = 0x7f0602cc;
  public static int stringLowerY = 0x7f0600e3;
  public static int stringLowerY0 = 0x7f0602de;
  /**
   * stringLowerZ at 0x7f0600e7 is the largest plain lower-case value, just below stringUpperA at
   * 0x7f0600e9.
   */
  public static int stringLowerZ = 0x7f0600e7;
  public static int stringLowerZ0 = 0x7f0602e9;
}
