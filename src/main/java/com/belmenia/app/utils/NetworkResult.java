/*
 * Holds the outcome of one request for NetworkUtils callers: the HTTP status (or -1 when no
 * response came), its reason text, and either the decoded text body or the raw bytes.
 */
package com.belmenia.app.utils;

/** What one HTTP call gave: status, text body or raw bytes. A failed connection has code -1. */
public final class NetworkResult {
    private final int code;
    private final String message;
    private final String body;
    private final byte[] data;

    public NetworkResult(int code, String message, String body, byte[] data) {
        this.code = code;
        this.message = message;
        // A null body becomes empty, so getBody and hasBody never see null; data may stay null.
        this.body = body == null ? "" : body;
        this.data = data;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getBody() { return body; }

    public byte[] getData() { return data; }

    /**
     * Only 2xx counts: 204 succeeds, while 404 or -1 do not.
     */
    public boolean isSuccess() { return code >= 200 && code < 300; }

    public boolean isOk() { return isSuccess(); }

    public boolean hasBody() { return !body.isEmpty(); }

    public boolean hasData() { return data != null && data.length > 0; }
}
