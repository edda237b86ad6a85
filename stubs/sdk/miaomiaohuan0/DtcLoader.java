// Stand-in for the code protector's loader, which on a device loads a native library and registers
// the hidden bodies of a protected class's native methods. Here it loads and registers nothing, so
// those methods stay unlinked and a protected class cannot run (see README).
package miaomiaohuan0;

public final class DtcLoader {
    private DtcLoader() {}

    public static void registerNativesForClass(int index, Class<?> cls) {}
}
