/*
 * Helpers that connect an ad SDK's request and response objects to the app's own model types.
 * Outgoing requests go through buildRequestParameters, which copies extras and size into SDK
 * parameters. Responses are probed by reflection for bidding callbacks, checked for action type 2,
 * and turned into AdInfo through a FunctionAdapter. Version checks read the SDK version and
 * compare it part by part. The public static codeMap is filled once when the class loads and can
 * still be changed by any caller.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import model.AdInfo;
import model.AdRequest;
import model.AdResponse;
import model.FunctionAdapter;
import logging.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Function;

public abstract class AdUtils {
    /**
     * Raw map from string type codes to integer category ids. Several codes share one id; for
     * example the three codes ending 010, 011 and 012 all map to 1.
     */
    public static Map codeMap = new HashMap();

    static {
        // Type codes mapped to internal category ids
        codeMap.put("0", 0);
        codeMap.put("0103010", 1);
        codeMap.put("0103011", 1);
        codeMap.put("0103012", 1);
        codeMap.put("0103060", 2);
        codeMap.put("0107001", 3);
        codeMap.put("0107002", 3);
        codeMap.put("0107003", 4);
        codeMap.put("1020001", 5);
        codeMap.put("1040001", 6);
        codeMap.put("1040003", 7);
        codeMap.put("3030002", 8);
    }

    /**
     * Class.getMethod finds only public methods, including inherited ones, and needs an exact
     * parameter-type match. Returns false for a null object or an empty name, or when the lookup
     * throws NoSuchMethodException.
     */
    public static boolean hasMethod(Object object, String methodName, Class... paramsTypes) {
        if (object != null && !TextUtils.isEmpty(methodName)) {
            Class baiduClass = object.getClass();
            try {
                baiduClass.getMethod(methodName, paramsTypes);
                return true;
            } catch (NoSuchMethodException e) {
                Logger.log("-------baidu_no_method --------- " + e.getMessage());
                return false;
            }
        }
        return false;
    }

    public static boolean hasBiddingSuccess(Object object) {
        return hasMethod(object, "biddingSuccess", LinkedHashMap.class, BiddingListener.class);
    }

    public static boolean hasBiddingFail(Object object) {
        return hasMethod(object, "biddingFail", LinkedHashMap.class, BiddingListener.class);
    }

    public static void reset(AdResponse response) { }

    public static boolean isSdkVersionAtLeast(String version) {
        String sdkVersion = getSdkVersion();
        // Dot-separated parts are compared numerically, so "10.0" sorts after "9.1".
        return !TextUtils.isEmpty(sdkVersion) && !TextUtils.isEmpty(version) && compareVersions(sdkVersion, version) >= 0;
    }

    /**
     * Returns negative, zero or positive. Missing trailing parts count as "0", so "1.2" equals
     * "1.2.0". A part that is not a number in either string is compared as text for that position
     * only.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(sa), Long.parseLong(sb));
            } catch (NumberFormatException e) {
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public static boolean isNativeDownload(NativeResponse ad) {
        return ad != null && ad.getAdActionType() == 2;
    }

    /**
     * Only a String "0" gives false. A missing key or any other value gives true. The default
     * invalue is returned only for an empty key, a null response, null extras, or an exception
     * while reading.
     */
    public static boolean getBooleanExtra(AdResponse def, String str, boolean invalue) {
        Object object;
        if (!TextUtils.isEmpty(str) && def != null) {
            try {
                Map map = def.getExtras();
                if (map != null) {
                    object = map.get(str);
                    return object instanceof String && "0".equals(object) ? false : true;
                }
            } catch (Throwable ex) {
            }
        }
        return invalue;
    }

    public static boolean isExpressDownload(ExpressResponse ad) {
        return ad != null && ad.getAdActionType() == 2;
    }

    public static int convertActionType(int type) {
        // Maps 1 to 3 and 2 to 4. Any other input gives -1.
        return type != 1 ? type != 2 ? -1 : 4 : 3;
    }

    public static RequestParameters buildRequestParameters(AdRequest request) {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        if (request.getRequestParameters() instanceof RequestParameters) {
            RequestParameters requestParameters = (RequestParameters) request.getRequestParameters();
            if (requestParameters != null) {
                Map extras = requestParameters.getExtras();
                if (extras != null) {
                    try {
                        // Keys and values are cast to String. A non-String entry throws here,
                        // which stops the loop, but entries already added stay in the builder.
                        Iterator iterator = extras.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Entry entry = (Entry) iterator.next();
                            if (entry != null) {
                                builder.addExtra((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        }
        // Size is applied only when both sides are positive. Otherwise the builder keeps its own
        // defaults.
        int width = request.getWidth() > 0 ? request.getWidth() : 0;
        int height = request.getHeight() > 0 ? request.getHeight() : 0;
        if (width > 0 && height > 0) {
            builder.setWidth(width);
            builder.setHeight(height);
        }
        return builder.build();
    }

    public static String getSdkVersion() {
        try {
             // Falls back to "0.0" if the SDK call throws, so version checks still receive a
             // parseable string.
             return AdSettings.getSDKVersion();
        } catch (Throwable e) {
            e.printStackTrace();
            return "0.0";
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. With
        // density 2.75 and 10 dp, 27.5 plus 0.5 gives 28.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    public static AdInfo buildAdInfo(Function func) {
        if (func == null) {
            return null;
        }
        // The adapter supplies every field. The three image URLs are added in first, second, third
        // order.
        FunctionAdapter function = new FunctionAdapter(func);
        return new AdInfo.Builder(function.getId()).setTitle(function.getTitle()).setDescription(function.getDescription())
            .setIconUrl(function.getIconUrl())
            .addImageUrl(function.getFirstImageUrl())
            .addImageUrl(function.getSecondImageUrl())
            .addImageUrl(function.getThirdImageUrl())
            .setVideoUrl(function.getVideoUrl())
            .setAppName(function.getAppName())
            .setPackageName(function.getPackageName())
            .setActionType(function.getActionType())
            .setDeepLink(function.getDeepLink())
            .setClickUrl(function.getClickUrl())
            .setExtra(function.getExtra())
            .build();
    }
}
