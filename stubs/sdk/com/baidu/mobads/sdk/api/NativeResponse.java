// Stand-in for the Baidu mobads SDK (called members only). No Baidu ad is ever loaded here, so nothing fills.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    /** 1 opens a page, 2 downloads an app. */
    int getAdActionType();
}
