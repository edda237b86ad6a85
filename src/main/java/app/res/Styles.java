/*
 * Holds 46 int identifiers sharing the 0x7f12 prefix as non-final static fields of an abstract
 * class. Every styleLower value lies below every styleUpper value: the lower-case fields end at
 * 0x7f12041d and the upper-case ones start at 0x7f120429. The lower-case fields ascend by letter,
 * but the upper-case ones do not quite, so name order cannot be taken as value order.
 */
package app.res;

public abstract class Styles {
  public static int styleUpperA = 0x7f120429;
  /**
   * styleUpperB is 0x7f12042f while styleUpperC is 0x7f12042b, so the upper-case values drop here
   * before rising again with styleUpperD at 0x7f120430.
   */
  public static int styleUpperB = 0x7f12042f;
  public static int styleUpperC = 0x7f12042b;
  public static int styleUpperD = 0x7f120430;
  public static int styleUpperE = 0x7f120435;
  public static int styleUpperF = 0x7f120436;
  public static int styleUpperG = 0x7f120437;
  public static int styleUpperH = 0x7f120439;
  public static int styleUpperI = 0x7f12043c;
  public static int styleUpperJ = 0x7f12043d;
  public static int styleUpperK = 0x7f12043e;
  public static int styleUpperL = 0x7f120456;
  public static int styleUpperM = 0x7f120457;
  public static int styleUpperN = 0x7f120461;
  public static int styleUpperO = 0x7f120462;
  public static int styleUpperP = 0x7f120463;
  public static int styleUpperQ = 0x7f120477;
  public static int styleUpperR = 0x7f120479;
  public static int styleUpperS = 0x7f120481;
  public static int styleUpperT = 0x7f120485;
  public static int styleLowerA = 0x7f120129;
  public static int styleLowerB = 0x7f12018e;
  public static int styleLowerC = 0x7f1201c0;
  public static int styleLowerD = 0x7f1201f1;
  public static int styleLowerE = 0x7f1201fb;
  public static int styleLowerF = 0x7f120220;
  public static int styleLowerG = 0x7f12024d;
  public static int styleLowerH = 0x7f120319;
  public static int styleLowerI = 0x7f12035a;
  /**
   * styleLowerI through styleLowerO run consecutively from 0x7f12035a to 0x7f120360, then
   * styleLowerP skips to 0x7f120362.
   */
  public static int styleLowerJ = 0x7f12035b;
  public static int styleLowerK = 0x7f12035c;
  public static int styleLowerL = 0x7f12035d;
  public static int styleLowerM = 0x7f12035e;
  public static int styleLowerN = 0x7f12035f;
  public static int styleLowerO = 0x7f120360;
  public static int styleLowerP = 0x7f120362;
  public static int styleLowerQ = 0x7f120363;
  public static int styleLowerR = 0x7f120364;
  public static int styleLowerS = 0x7f120374;
  public static int styleLowerT = 0x7f1203a0;
  public static int styleLowerU = 0x7f1203e7;
  public static int styleLowerV = 0x7f1203e9;
  public static int styleLowerW = 0x7f1203ec;
  public static int styleLowerX = 0x7f120414;
  public static int styleLowerY = 0x7f120415;
  /**
   * styleLowerZ at 0x7f12041d is the largest lower-case value, below styleUpperA at 0x7f120429.
   */
  public static int styleLowerZ = 0x7f12041d;
}
