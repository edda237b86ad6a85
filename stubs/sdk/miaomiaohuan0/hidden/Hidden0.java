// Stand-in for the code protector's per-class initialiser, which on a device sets up a protected
// class's hidden state. Here it does nothing.
package miaomiaohuan0.hidden;

public final class Hidden0 {
    private Hidden0() {}

    public static void special_clinit_0_00(Class<?> cls) {}
}
