/*
 * Holds eight int identifiers sharing the 0x7f02 prefix as non-final static fields, ascending by
 * letter.
 */
package app.res;

public abstract class Drawables {
  public static int drawableLowerA = 0x7f020019;
  public static int drawableLowerB = 0x7f02001a;
  public static int drawableLowerC = 0x7f02001b;
  public static int drawableLowerD = 0x7f02001c;
  /**
   * 0x7f02001d falls between drawableLowerD and drawableLowerE unassigned, so the run is not
   * contiguous.
   */
  public static int drawableLowerE = 0x7f02001e;
  public static int drawableLowerF = 0x7f02001f;
  public static int drawableLowerG = 0x7f020020;
  public static int drawableLowerH = 0x7f020021;
}
