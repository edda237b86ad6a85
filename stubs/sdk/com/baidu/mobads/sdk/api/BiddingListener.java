// Stand-in for the Baidu mobads SDK (called members only). No Baidu ad is ever loaded here, so nothing fills.
package com.baidu.mobads.sdk.api;

public interface BiddingListener {
    void onBiddingResult(boolean success, String message, java.util.HashMap<String, Object> extras);
}
