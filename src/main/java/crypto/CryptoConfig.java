package crypto;

/** The key the servers encrypt their responses with (AES-128; the IV is the key itself). */
public final class CryptoConfig {
    /**
     * It serves as an AES-128 key, so it must stay 16 bytes when encoded.
     */
    public static final String RESPONSE_KEY = "bm7Kq2xVr9Lp4TzW";

    private CryptoConfig() {
    }
}
