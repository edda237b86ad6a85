package crypto;

/** The same response key under the name the share screen uses. */
public final class DecryptKeys {
    /**
     * This refers to the same constant, so changing the response key changes both.
     */
    public static final String KEY = CryptoConfig.RESPONSE_KEY;

    private DecryptKeys() {
    }
}
