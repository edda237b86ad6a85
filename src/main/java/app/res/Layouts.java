/*
 * Holds 84 int identifiers with 0x7f03 in the upper 16 bits as non-final static fields of an
 * abstract class that has no methods. Sorted by value, the plain lower-case names come first, then
 * the plain upper-case names, then the lower-case 0-suffixed names, then the upper-case 0-suffixed
 * names, each group ascending by letter. Being non-final, the fields are read at run time rather
 * than inlined, and cannot appear as switch case labels.
 */
package app.res;

public abstract class Layouts {
  /**
   * layoutUpperA is 0x7f0301a1 while its partner layoutUpperA0 is 0x7f030446, so a 0-suffixed
   * value is not near its plain counterpart.
   */
  public static int layoutUpperA = 0x7f0301a1;
  public static int layoutUpperA0 = 0x7f030446;
  public static int layoutUpperB = 0x7f0301c6;
  public static int layoutUpperB0 = 0x7f030453;
  public static int layoutUpperC = 0x7f0301e5;
  public static int layoutUpperC0 = 0x7f030464;
  public static int layoutUpperD = 0x7f030240;
  public static int layoutUpperD0 = 0x7f03046f;
  public static int layoutUpperE = 0x7f030241;
  public static int layoutUpperE0 = 0x7f03049b;
  public static int layoutUpperF = 0x7f0302b9;
  public static int layoutUpperF0 = 0x7f03049f;
  /**
   * layoutUpperG and layoutUpperH are adjacent at 0x7f0302d9 and 0x7f0302da, but layoutUpperI
   * skips to 0x7f0302dd, so values cannot be derived by stepping from a neighbour.
   */
  public static int layoutUpperG = 0x7f0302d9;
  public static int layoutUpperH = 0x7f0302da;
  public static int layoutUpperI = 0x7f0302dd;
  public static int layoutUpperJ = 0x7f0302e7;
  public static int layoutUpperK = 0x7f0302e8;
  public static int layoutUpperL = 0x7f0302ed;
  public static int layoutUpperM = 0x7f0302ef;
  public static int layoutUpperN = 0x7f0302f2;
  public static int layoutUpperO = 0x7f0302f7;
  public static int layoutUpperP = 0x7f0302f9;
  public static int layoutUpperQ = 0x7f0302fc;
  public static int layoutUpperR = 0x7f0302fd;
  public static int layoutUpperS = 0x7f0302fe;
  public static int layoutUpperT = 0x7f0302ff;
  public static int layoutUpperU = 0x7f030321;
  public static int layoutUpperV = 0x7f030324;
  public static int layoutUpperW = 0x7f030325;
  public static int layoutUpperX = 0x7f030327;
  public static int layoutUpperY = 0x7f030328;
  public static int layoutUpperZ = 0x7f030329;
  /**
   * layoutLowerA, at 0x7f030036, is the smallest value here; the plain lower-case fields climb to
   * layoutLowerZ at 0x7f03019e, just below layoutUpperA at 0x7f0301a1.
   */
  public static int layoutLowerA = 0x7f030036;
  /**
   * layoutLowerA0 at 0x7f03032a is one above layoutUpperZ at 0x7f030329, so every 0-suffixed value
   * exceeds every plain one.
   */
  public static int layoutLowerA0 = 0x7f03032a;
  public static int layoutLowerB = 0x7f03003e;
  public static int layoutLowerB0 = 0x7f03032b;
  public static int layoutLowerC = 0x7f030057;
  public static int layoutLowerC0 = 0x7f03032f;
  public static int layoutLowerD = 0x7f030078;
  public static int layoutLowerD0 = 0x7f030330;
  public static int layoutLowerE = 0x7f03007a;
  public static int layoutLowerE0 = 0x7f030331;
  public static int layoutLowerF = 0x7f03007b;
  public static int layoutLowerF0 = 0x7f030333;
  public static int layoutLowerG = 0x7f03007c;
  public static int layoutLowerG0 = 0x7f030334;
  public static int layoutLowerH = 0x7f03007d;
  public static int layoutLowerH0 = 0x7f030336;
  public static int layoutLowerI = 0x7f0300b1;
  public static int layoutLowerI0 = 0x7f030337;
  public static int layoutLowerJ = 0x7f0300c0;
  public static int layoutLowerJ0 = 0x7f03034e;
  public static int layoutLowerK = 0x7f0300cf;
  public static int layoutLowerK0 = 0x7f03034f;
  public static int layoutLowerL = 0x7f0300d2;
  public static int layoutLowerL0 = 0x7f030352;
  public static int layoutLowerM = 0x7f0300f0;
  public static int layoutLowerM0 = 0x7f03038f;
  public static int layoutLowerN = 0x7f0300f6;
  public static int layoutLowerN0 = 0x7f0303d3;
  public static int layoutLowerO = 0x7f0300f7;
  public static int layoutLowerO0 = 0x7f0303d5;
  public static int layoutLowerP = 0x7f0300f9;
  public static int layoutLowerP0 = 0x7f0303ec;
  public static int layoutLowerQ = 0x7f0300fb;
  public static int layoutLowerQ0 = 0x7f0303ed;
  public static int layoutLowerR = 0x7f030109;
  public static int layoutLowerR0 = 0x7f0303ee;
  public static int layoutLowerS = 0x7f03010b;
  public static int layoutLowerS0 = 0x7f0303ef;
  public static int layoutLowerT = 0x7f030112;
  public static int layoutLowerT0 = 0x7f0303f0;
  public static int layoutLowerU = 0x7f030119;
  public static int layoutLowerU0 = 0x7f0303f1;
  public static int layoutLowerV = 0x7f03011f;
  public static int layoutLowerV0 = 0x7f0303f2;
  public static int layoutLowerW = 0x7f03019a;
  public static int layoutLowerW0 = 0x7f0303f3;
  public static int layoutLowerX = 0x7f03019c;
  /**
   * layoutLowerX0 jumps to 0x7f03040b after the consecutive run from layoutLowerQ0 (0x7f0303ed) to
   * layoutLowerW0 (0x7f0303f3).
   */
  public static int layoutLowerX0 = 0x7f03040b;
  public static int layoutLowerY = 0x7f03019d;
  public static int layoutLowerY0 = 0x7f030426;
  public static int layoutLowerZ = 0x7f03019e;
  public static int layoutLowerZ0 = 0x7f030434;
}
