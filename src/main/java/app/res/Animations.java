/*
 * Holds 84 int identifiers as public static fields of an abstract class with no methods, so
 * callers read them by name without an instance. Every value has 0x7f08 in its upper 16 bits, a
 * prefix no other class here uses, so none can equal a value in those classes. Sorted by value,
 * plain lower-case names come first, then plain upper-case, then lower-case 0-suffixed, then
 * upper-case 0-suffixed, each group ascending by letter. The fields are not final, so they are not
 * compile-time constants: each read sees the current value, and none can be a switch case label.
 */
package app.res;

public abstract class Animations {
  /**
   * A field and its 0-suffixed partner are far apart in value: animationUpperA is 0x7f080286 but
   * animationUpperA0 is 0x7f0804fd, so sorting by name does not sort by value.
   */
  public static int animationUpperA = 0x7f080286;
  public static int animationUpperA0 = 0x7f0804fd;
  public static int animationUpperB = 0x7f080287;
  public static int animationUpperB0 = 0x7f0804fe;
  public static int animationUpperC = 0x7f08029f;
  public static int animationUpperC0 = 0x7f0804ff;
  public static int animationUpperD = 0x7f0802a1;
  public static int animationUpperD0 = 0x7f080515;
  public static int animationUpperE = 0x7f0802a2;
  public static int animationUpperE0 = 0x7f0805db;
  public static int animationUpperF = 0x7f0802a3;
  public static int animationUpperF0 = 0x7f0805f2;
  /**
   * From animationUpperG onward the upper-case fields have no 0-suffixed partner, so declarations
   * change from pairs to single lines.
   */
  public static int animationUpperG = 0x7f0802a4;
  public static int animationUpperH = 0x7f0802a6;
  public static int animationUpperI = 0x7f0802a7;
  public static int animationUpperJ = 0x7f0802a8;
  public static int animationUpperK = 0x7f0802a9;
  public static int animationUpperL = 0x7f0802aa;
  public static int animationUpperM = 0x7f0802ab;
  public static int animationUpperN = 0x7f0802ae;
  public static int animationUpperO = 0x7f0802af;
  public static int animationUpperP = 0x7f0802b0;
  public static int animationUpperQ = 0x7f0802b1;
  public static int animationUpperR = 0x7f0802b5;
  public static int animationUpperS = 0x7f0802b7;
  public static int animationUpperT = 0x7f0802b8;
  public static int animationUpperU = 0x7f0802b9;
  public static int animationUpperV = 0x7f0802ba;
  public static int animationUpperW = 0x7f0802bb;
  public static int animationUpperX = 0x7f0802c4;
  public static int animationUpperY = 0x7f0802c5;
  public static int animationUpperZ = 0x7f0802c6;
  /**
   * animationLowerA, at 0x7f080112, is the smallest value in the class, and animationLowerZ at
   * 0x7f080285 sits exactly one below animationUpperA at 0x7f080286.
   */
  public static int animationLowerA = 0x7f080112;
  public static int animationLowerA0 = 0x7f0802c7;
  public static int animationLowerB = 0x7f08014b;
  public static int animationLowerB0 = 0x7f0802c8;
  public static int animationLowerC = 0x7f08014d;
  public static int animationLowerC0 = 0x7f0802c9;
  public static int animationLowerD = 0x7f080161;
  public static int animationLowerD0 = 0x7f0802e0;
  public static int animationLowerE = 0x7f08016f;
  public static int animationLowerE0 = 0x7f0802e1;
  public static int animationLowerF = 0x7f08018b;
  public static int animationLowerF0 = 0x7f0802e2;
  public static int animationLowerG = 0x7f08018d;
  public static int animationLowerG0 = 0x7f0802e3;
  public static int animationLowerH = 0x7f08018e;
  public static int animationLowerH0 = 0x7f0802e4;
  public static int animationLowerI = 0x7f0801e9;
  public static int animationLowerI0 = 0x7f0802e5;
  public static int animationLowerJ = 0x7f0801f6;
  public static int animationLowerJ0 = 0x7f0802e6;
  public static int animationLowerK = 0x7f08020b;
  public static int animationLowerK0 = 0x7f0802e7;
  /**
   * From animationLowerL (0x7f080276) through animationLowerX (0x7f080282) each value is one above
   * the previous, a run of 13.
   */
  public static int animationLowerL = 0x7f080276;
  public static int animationLowerL0 = 0x7f0802e8;
  public static int animationLowerM = 0x7f080277;
  public static int animationLowerM0 = 0x7f0802e9;
  public static int animationLowerN = 0x7f080278;
  public static int animationLowerN0 = 0x7f0802ea;
  public static int animationLowerO = 0x7f080279;
  public static int animationLowerO0 = 0x7f0802eb;
  public static int animationLowerP = 0x7f08027a;
  public static int animationLowerP0 = 0x7f0802ec;
  public static int animationLowerQ = 0x7f08027b;
  public static int animationLowerQ0 = 0x7f0802ed;
  public static int animationLowerR = 0x7f08027c;
  public static int animationLowerR0 = 0x7f080356;
  public static int animationLowerS = 0x7f08027d;
  public static int animationLowerS0 = 0x7f080491;
  public static int animationLowerT = 0x7f08027e;
  public static int animationLowerT0 = 0x7f0804a3;
  public static int animationLowerU = 0x7f08027f;
  public static int animationLowerU0 = 0x7f0804a4;
  public static int animationLowerV = 0x7f080280;
  public static int animationLowerV0 = 0x7f0804f5;
  public static int animationLowerW = 0x7f080281;
  public static int animationLowerW0 = 0x7f0804f6;
  public static int animationLowerX = 0x7f080282;
  public static int animationLowerX0 = 0x7f0804fa;
  /**
   * The spacing is uneven: animationLowerX is 0x7f080282 but animationLowerY is 0x7f080284, so an
   * identifier cannot be computed by adding one to its neighbour.
   */
  public static int animationLowerY = 0x7f080284;
  public static int animationLowerY0 = 0x7f0804fb;
  public static int animationLowerZ = 0x7f080285;
  public static int animationLowerZ0 = 0x7f0804fc;
}
