// Stand-in for the OAID helper, which asks the phone maker's device service for the advertising id.
// That service is part of a device: here there is none, so no id is ever known and every fetch fails.
package oaid;

import android.content.Context;

public final class OaidUtils {
    private OaidUtils() {}

    public static void init(Context context) {}

    public static String getOaid() {
        return "";
    }

    public static void fetchOaid(Context context, OaidCallback callback) {
        callback.onError(new UnsupportedOperationException("no OAID provider on this device"));
    }
}
